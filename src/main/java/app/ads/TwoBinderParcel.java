/*
 * Parcelable holding a flag and two optional binders in SafeParcel fields 1, 2 and 3. The
 * constructor turns the first binder into a c1_2 through b1_2.zzd once. The second binder stays
 * raw and is wrapped through zzbgt.zzb on each getRemoteInterface call. writeToParcel turns the
 * client back into a binder with asBinder, so TwoBinderParcelCreator receives the same three field
 * ids.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.ads.internal.client.b1_2;
import com.google.android.gms.ads.internal.client.c1_2;
import com.google.android.gms.internal.ads.zzbgt;
import com.google.android.gms.internal.ads.zzbgu;

public final class TwoBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TwoBinderParcel> CREATOR = new TwoBinderParcelCreator();
    private final boolean filterSpam;
    private final c1_2 client;
    private final IBinder binder;

    TwoBinderParcel(boolean filterSpam, IBinder iBinder, IBinder iBinder2) {
        this.filterSpam = filterSpam;
        // A null first binder gives a null client, and writeToParcel then writes null for field 2.
        this.client = iBinder != null ? b1_2.zzd(iBinder) : null;
        this.binder = iBinder2;
    }

    public final c1_2 getClient() {
        return this.client;
    }

    public final zzbgu getRemoteInterface() {
        IBinder iBinder = this.binder;
        // Returns null when field 3 was absent or written as null.
        if (iBinder == null) {
            return null;
        }
        return zzbgt.zzb(iBinder);
    }

    public final boolean filterSpam() {
        return this.filterSpam;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, filterSpam());
        c1_2 client = this.client;
        // Field 2 holds an IBinder, not the wrapper object, so the client is converted back before
        // it is written.
        SafeParcelWriter.writeIBinder(parcel, 2, client == null ? null : client.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
