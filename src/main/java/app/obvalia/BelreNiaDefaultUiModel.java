/*
 * Immutable value holding a BelreNia with an ImageItem, sent between components as a Parcel. Both
 * fields are required and non-null, copy and copyWithDefaults build new instances rather than
 * mutate, and the Parcel layout is BelreNia's data followed by ImageItem's, which the nested
 * Creator reads back in the same order.
 */
package app.obvalia;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable pair of a BelreNia and an ImageItem; equals and hashCode use both fields.
 */
public final class BelreNiaDefaultUiModel implements Parcelable {
    private final BelreNia belreNia;
    private final ImageItem imageItem;
    /**
     * Used by Android to rebuild instances from a Parcel; it delegates to the nested Creator.
     */
    public static final Parcelable.Creator<BelreNiaDefaultUiModel> CREATOR = new Creator();

    public BelreNiaDefaultUiModel(BelreNia belreNia, ImageItem imageItem) {
        super();
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        this.belreNia = belreNia;
        this.imageItem = imageItem;
    }

    public final ImageItem getImageItem() {
        return this.imageItem;
    }

    public final BelreNia getBelreNia() {
        return this.belreNia;
    }

    /**
     * Bit 1 of index keeps the current belreNia, bit 2 keeps the current imageItem. For example,
     * index 2 takes newBelreNia and keeps imageItem, and index 3 copies both.
     */
    public static BelreNiaDefaultUiModel copyWithDefaults(BelreNiaDefaultUiModel model, BelreNia newBelreNia, ImageItem newImageItem, int index, Object object) {
        if ((index & 1) != 0) {
            newBelreNia = model.belreNia;
        }

        if ((index & 2) != 0) {
            newImageItem = model.imageItem;
        }

        return model.copy(newBelreNia, newImageItem);
    }

    /**
     * Both arguments are null-checked before construction, so copyWithDefaults fails on a null
     * replacement whose bit in index is clear.
     */
    public final BelreNiaDefaultUiModel copy(BelreNia belreNia, ImageItem imageItem) {
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        return new BelreNiaDefaultUiModel(belreNia, imageItem);
    }

    @Override
    public int describeContents() {
        // Zero declares no special objects such as file descriptors in the parceled data.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BelreNiaDefaultUiModel) {
                BelreNiaDefaultUiModel model = (BelreNiaDefaultUiModel)other;
                if (Intrinsics.areEqual(this.belreNia, model.belreNia)) {
                    if (Intrinsics.areEqual(this.imageItem, model.imageItem)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combine: a belreNia hash of 2 and an imageItem hash of 5 give
        // 2*31+5 = 67.
        int result = this.belreNia.hashCode();
        return result * 31 + this.imageItem.hashCode();
    }

    @Override
    public String toString() {
        BelreNia belreNia = this.belreNia;
        ImageItem imageItem = this.imageItem;
        // The label in the text reads UIModel, unlike the class name, so searches of logged output
        // must use that spelling.
        return "BelreNiaDefaultUIModel(belreNia=" + belreNia + ", imageItem=" + imageItem + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is belreNia then imageItem, and createFromParcel must read in that same
        // order.
        this.belreNia.writeToParcel(out, flags);
        this.imageItem.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final BelreNiaDefaultUiModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so BelreNia is read first, matching the
            // write order in writeToParcel; swapping the arguments would misread the Parcel.
            return new BelreNiaDefaultUiModel(BelreNia.CREATOR.createFromParcel(parcel), ImageItem.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final BelreNiaDefaultUiModel[] newArray(int size) {
            // The returned array's slots are all null until the caller fills them.
            return new BelreNiaDefaultUiModel[size];
        }
    }
}
