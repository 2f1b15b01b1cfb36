/*
 * One catalog entry ready for display: a breath work, an accessibility flag, a description, an
 * image item and its image source. BelreNiaFilterImpl reads only getBelreNia from it. isAccessible
 * has no getter here; it takes part only in equals, hashCode and toString. Equality and hashing
 * cover all five fields.
 */
package app.belrenia;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import app.image.model.ImageSource;
import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaUiModel {
    private BelreNia belreNia;
    private boolean isAccessible;
    private String description;
    private final ImageItem imageItem;
    private final ImageSource imageItemUiModel;

    /**
     * The four reference arguments are checked for null; a null in any of them fails before any
     * field is set.
     */
    public BelreNiaUiModel(BelreNia belreNia, boolean isAccessible, String description, ImageItem imageItem, ImageSource imageItemUiModel) {
        Intrinsics.checkNotNullParameter(belreNia, "belreNia");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(imageItemUiModel, "imageItemUIModel");
        this.belreNia = belreNia;
        this.isAccessible = isAccessible;
        this.description = description;
        this.imageItem = imageItem;
        this.imageItemUiModel = imageItemUiModel;
    }

    public final BelreNia getBelreNia() {
        return this.belreNia;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ImageItem getImageItem() {
        return this.imageItem;
    }

    public final ImageSource getImageItemUiModel() {
        return this.imageItemUiModel;
    }

    /**
     * Every field must match, so two models of the same breath work with different descriptions or
     * images are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BelreNiaUiModel)) {
            return false;
        }
        BelreNiaUiModel belreNiaUIModel = (BelreNiaUiModel) obj;
        if (!Intrinsics.areEqual(this.belreNia, belreNiaUIModel.belreNia)) {
            return false;
        }
        if (this.isAccessible != belreNiaUIModel.isAccessible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, belreNiaUIModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageItem, belreNiaUIModel.imageItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageItemUiModel, belreNiaUIModel.imageItemUiModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag adds 1 or 0 before each further multiply by 31; with a breath-work hash of 1
        // and isAccessible true this step gives (31 + 1) * 31 = 992. Overflow wraps and stays
        // consistent with equals.
        int hashCode = ((this.belreNia.hashCode() * 31) + (this.isAccessible ? 1 : 0)) * 31;
        return ((((hashCode + this.description.hashCode()) * 31) + this.imageItem.hashCode()) * 31) + this.imageItemUiModel.hashCode();
    }

    @Override
    public String toString() {
        BelreNia ralreVo = this.belreNia;
        boolean z = this.isAccessible;
        String str = this.description;
        ImageItem imageItem2 = this.imageItem;
        ImageSource imageItemUIModel = this.imageItemUiModel;
        // The text spells the class name as "BelreNiaUIModel".
        return "BelreNiaUIModel(belreNia=" + ralreVo + ", isAccessible=" + z + ", description=" + str + ", imageItem=" + imageItem2 + ", imageItemUIModel=" + imageItemUIModel + ")";
    }
}
