package vc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class f_2 extends AbstractSafeParcelable {
    /**
     * Field 1 holds the string a and field 2 the int b; g_2 must read the same ids.
     */
    public static final Parcelable.Creator<f_2> CREATOR = new g_2();
    private final String a;
    private final int b;

    public f_2(String a, int b) {
        this.a = a;
        this.b = b;
    }

    /**
     * b() returns the int field and c() returns the string.
     */
    public final int b() {
        return this.b;
    }

    public final String c() {
        return this.a;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.a, false);
        SafeParcelWriter.writeInt(out, 2, this.b);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
