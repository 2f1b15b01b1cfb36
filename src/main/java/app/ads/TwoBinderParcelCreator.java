/*
 * Decodes a TwoBinderParcel. It reads headers until the end recorded in the object header, maps id
 * 1 to the flag, id 2 to the first binder and id 3 to the second binder, and skips any other id.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwoBinderParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so data with no id 2 produces a TwoBinderParcel with
        // a null client.
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        boolean filterSpam = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                filterSpam = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId == 2) {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder2 = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws if the read position does not end exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor takes the flag, then the client binder, then the second binder, matching
        // ids 1, 2 and 3.
        return new TwoBinderParcel(filterSpam, iBinder, iBinder2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TwoBinderParcel[i];
    }
}
