package vc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class e_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String second = null;
        String first = null;
        // Fields are read until the object end, in any order. Ids other than 1 and 2 take the
        // fallback branch, and an absent field stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 becomes the first constructor argument and field 2 the second, matching
        // writeToParcel in d_2.
        return new d_2(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new d_2[size];
    }
}
