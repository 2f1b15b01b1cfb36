/*
 * Rebuilds a SingleBinderParcel from SafeParcel data. It reads field headers until it reaches the
 * end position recorded in the object header, keeps ids 1 and 2, and skips any other id.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleBinderParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is absent: a missing id 1 gives false and a missing id
        // 2 gives a null binder.
        boolean filterSpam = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                filterSpam = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws when the read position does not land exactly on the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new SingleBinderParcel(filterSpam, iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SingleBinderParcel[i];
    }
}
