/*
 * Pairs one BelreNia with what a list item shows for it: an accessibility flag, a description, an
 * ImageItem and an ImageSource. It acts as a value type, because equals, hashCode and toString all
 * cover the five fields in declaration order.
 */
package belrenia;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.util.Objects;

import app.image.model.ImageSource;

public final class BelreNiaUIModel {

  private BelreNia belreNia;

  /**
   * The flag has no getter, yet it still counts in equals, hashCode and toString.
   */
  private boolean isAccessible;

  private String description;
  private final ImageItem imageItem;
  private final ImageSource imageItemUIModel;

  public BelreNiaUIModel(BelreNia belreNia, boolean isAccessible, String description, ImageItem imageItem,
      ImageSource imageItemUIModel) {
    this.belreNia = belreNia;
    this.isAccessible = isAccessible;
    this.description = description;
    this.imageItem = imageItem;
    this.imageItemUIModel = imageItemUIModel;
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

  public final ImageSource getImageItemUIModel() {
    return this.imageItemUIModel;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BelreNiaUIModel)) {
      return false;
    }
    BelreNiaUIModel belreNiaUIModel = (BelreNiaUIModel) obj;
    if (!Objects.equals(this.belreNia, belreNiaUIModel.belreNia)) {
      return false;
    }
    if (this.isAccessible != belreNiaUIModel.isAccessible) {
      return false;
    }
    if (!Objects.equals(this.description, belreNiaUIModel.description)) {
      return false;
    }
    if (!Objects.equals(this.imageItem, belreNiaUIModel.imageItem)) {
      return false;
    }
    if (!Objects.equals(this.imageItemUIModel, belreNiaUIModel.imageItemUIModel)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Folds the five fields with multiplier 31, with the flag counted as 1 or 0. The flag is
    // multiplied by 31 three more times, so two models that differ only in isAccessible have
    // hashes 29791 (31³) apart, modulo int overflow.
    return (((((((this.belreNia.hashCode() * 31) + (this.isAccessible ? 1 : 0)) * 31)
        + this.description.hashCode()) * 31) + this.imageItem.hashCode()) * 31)
        + this.imageItemUIModel.hashCode();
  }

  public String toString() {
    return "BelreNiaUIModel(belreNia=" + this.belreNia + ", isAccessible=" + this.isAccessible
        + ", description=" + this.description + ", imageItem=" + this.imageItem
        + ", imageItemUIModel=" + this.imageItemUIModel + ")";
  }
}
