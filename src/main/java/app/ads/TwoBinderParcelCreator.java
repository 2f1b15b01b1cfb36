package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class TwoBinderParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Ids 1 to 3 match TwoBinderParcel. Other ids are skipped, and missing fields stay false
        // or null.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        boolean filterSpam = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                filterSpam = ParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId == 2) {
                iBinder = ParcelReader.readIBinder(parcel, readHeader);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder2 = ParcelReader.readIBinder(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor turns the first binder back into a client.
        return new TwoBinderParcel(filterSpam, iBinder, iBinder2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TwoBinderParcel[i];
    }
}
