/*
 * Carries three strings across a Parcel in SafeParcel form; CREATOR, a ThreeStringsCreator, reads
 * back what writeToParcel writes under ids 1 to 3.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ThreeStringsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThreeStringsParcel> CREATOR = new ThreeStringsCreator();
    public final String first;
    public final String second;
    public final String third;

    public ThreeStringsParcel(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.first;
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string writes no field at all, and the creator then leaves that field
        // null, so nulls survive the round trip.
        SafeParcelWriter.writeString(parcel, 1, str, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        // Fills in the object's total size at the header position saved by beginObjectHeader.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
