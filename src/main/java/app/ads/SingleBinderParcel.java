/*
 * Parcelable holding a boolean flag and an optional IBinder, written in SafeParcel format with
 * field id 1 for the flag and id 2 for the binder. SingleBinderParcelCreator reads those same ids
 * back. getRemoteInterface wraps the stored binder through zzbgt.zzb each time it is called.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.internal.ads.zzbgt;
import com.google.android.gms.internal.ads.zzbgu;

public final class SingleBinderParcel extends AbstractSafeParcelable {
    /**
     * Android looks up this public static CREATOR to rebuild instances, and the creator decodes
     * exactly what writeToParcel emits.
     */
    public static final Parcelable.Creator<SingleBinderParcel> CREATOR = new SingleBinderParcelCreator();
    private final boolean filterSpam;
    private final IBinder binder;

    SingleBinderParcel(boolean filterSpam, IBinder iBinder) {
        this.filterSpam = filterSpam;
        this.binder = iBinder;
    }

    public boolean filterSpam() {
        return this.filterSpam;
    }

    public final zzbgu getRemoteInterface() {
        IBinder iBinder = this.binder;
        // A binder that was absent or null yields null here instead of a wrapped interface.
        if (iBinder == null) {
            return null;
        }
        return zzbgt.zzb(iBinder);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The object header records the object's size, so a reader can find where the object ends
        // and skip it as a whole.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, filterSpam());
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
