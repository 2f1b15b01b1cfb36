/*
 * Rebuilds a ThreeStringsParcel from the SafeParcel data its writeToParcel produces, matching
 * field ids 1, 2 and 3 to first, second and third.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeStringsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String third = null;
        String second = null;
        String first = null;
        // Fields may arrive in any order; an id seen twice keeps its last value, and a missing id
        // leaves that string null.
        while (parcel.dataPosition() < objectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId != 3) {
                // Any other id is skipped using the size in its header, so extra fields do not
                // stop the read.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                third = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Throws if the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new ThreeStringsParcel(first, second, third);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ThreeStringsParcel[i];
    }
}
