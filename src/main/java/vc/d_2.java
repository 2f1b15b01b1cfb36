package vc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class d_2 extends AbstractSafeParcelable {
    /**
     * Field ids 1 and 2 written below must match the ids e_2 reads. Field 1 carries a and field 2
     * carries b.
     */
    public static final Parcelable.Creator<d_2> CREATOR = new e_2();
    private final String a;
    private final String b;

    public d_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.a, false);
        SafeParcelWriter.writeString(out, 2, this.b, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
