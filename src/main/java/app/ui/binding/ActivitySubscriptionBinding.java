/*
 * Gives typed references to the views of the subscription layout. inflate builds the tree from
 * R.layout.activity_subscription and passes its root to bind. bind looks up each required child in
 * a fixed order, throws with the resource name of the first id it cannot find, and otherwise hands
 * all views to the private constructor. An instance keeps only these references; getRoot and
 * rootConstraintLayout both give back the root bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

/**
 * Only bind and the inflate overloads create instances. bind checks every lookup for null before
 * calling the constructor, so each public field is set once and is non-null.
 */
public final class ActivitySubscriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the layout id annulation.
   */
  @NonNull
  public final TextView annulationText;

  /**
   * Looked up under the layout id benefitsRV; this binding only holds the reference and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Looked up under the layout id firstOfferCardView.
   */
  @NonNull
  public final CardView firstOfferCard;

  /**
   * Looked up under the layout id gift_IV.
   */
  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView offer1PriceDesc;

  @NonNull
  public final TextView offer1PricePromo;

  @NonNull
  public final TextView offer1Price;

  @NonNull
  public final TextView offer1Title;

  @NonNull
  public final TextView offer2PriceDesc;

  @NonNull
  public final TextView offer2Price;

  @NonNull
  public final TextView offer2Title;

  @NonNull
  public final TextView offer3PricePromo;

  @NonNull
  public final LinearLayout offersSection;

  /**
   * Kept as a plain View, since bind applies no cast for this id.
   */
  @NonNull
  public final View offersTopShadow;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final TextView promotionText;

  /**
   * Looked up under the layout id restorePurchaseTv, whose last letter is lower case, unlike the
   * other TV ids here.
   */
  @NonNull
  public final TextView restorePurchaseText;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Looked up under the layout id secondOfferCardView.
   */
  @NonNull
  public final CardView secondOfferCard;

  @NonNull
  public final TextView titleText;

  /**
   * Many parameters are TextView in a row, so reordering them in bind's call would still compile
   * but bind the wrong text views; the order must stay in step with that call.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annulationText, @NonNull RecyclerView benefitsList,
      @NonNull ImageView closeIcon, @NonNull CardView firstOfferCard, @NonNull ImageView giftIcon,
      @NonNull TextView offer1PriceDesc, @NonNull TextView offer1PricePromo,
      @NonNull TextView offer1Price, @NonNull TextView offer1Title,
      @NonNull TextView offer2PriceDesc, @NonNull TextView offer2Price,
      @NonNull TextView offer2Title, @NonNull TextView offer3PricePromo,
      @NonNull LinearLayout offersSection, @NonNull View offersTopShadow,
      @NonNull ScrollView parentScrollView, @NonNull TextView promotionText,
      @NonNull TextView restorePurchaseText, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CardView secondOfferCard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.annulationText = annulationText;
    this.benefitsList = benefitsList;
    this.closeIcon = closeIcon;
    this.firstOfferCard = firstOfferCard;
    this.giftIcon = giftIcon;
    this.offer1PriceDesc = offer1PriceDesc;
    this.offer1PricePromo = offer1PricePromo;
    this.offer1Price = offer1Price;
    this.offer1Title = offer1Title;
    this.offer2PriceDesc = offer2PriceDesc;
    this.offer2Price = offer2Price;
    this.offer2Title = offer2Title;
    this.offer3PricePromo = offer3PricePromo;
    this.offersSection = offersSection;
    this.offersTopShadow = offersTopShadow;
    this.parentScrollView = parentScrollView;
    this.promotionText = promotionText;
    this.restorePurchaseText = restorePurchaseText;
    this.rootConstraintLayout = rootConstraintLayout;
    this.secondOfferCard = secondOfferCard;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to build layout params for the root, since attachment is
   * always refused there.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // The root is attached with addView here, so bind receives the inflated root. When the
    // inflater attaches by itself, it returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose descendants carry every id below. A missing id gives
   * NullPointerException; a view of the wrong type gives ClassCastException at its cast.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in the order written, so if both closeIcon and titleTV are absent, the
    // message names closeIcon.
    missingId: {
      id = R.id.annulation;
      TextView annulationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annulationText == null) {
        break missingId;
      }

      id = R.id.benefitsRV;
      RecyclerView benefitsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.firstOfferCardView;
      CardView firstOfferCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstOfferCard == null) {
        break missingId;
      }

      id = R.id.gift_IV;
      ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.offer1PriceDescTV;
      TextView offer1PriceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer1PriceDesc == null) {
        break missingId;
      }

      id = R.id.offer1PricePromoTV;
      TextView offer1PricePromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer1PricePromo == null) {
        break missingId;
      }

      id = R.id.offer1PriceTV;
      TextView offer1Price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer1Price == null) {
        break missingId;
      }

      id = R.id.offer1TitleTV;
      TextView offer1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer1Title == null) {
        break missingId;
      }

      id = R.id.offer2PriceDescTV;
      TextView offer2PriceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer2PriceDesc == null) {
        break missingId;
      }

      id = R.id.offer2PriceTV;
      TextView offer2Price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer2Price == null) {
        break missingId;
      }

      id = R.id.offer2TitleTV;
      TextView offer2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer2Title == null) {
        break missingId;
      }

      id = R.id.offer3PricePromoTV;
      TextView offer3PricePromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offer3PricePromo == null) {
        break missingId;
      }

      id = R.id.offersSection;
      LinearLayout offersSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offersSection == null) {
        break missingId;
      }

      id = R.id.offersTopShadow;
      View offersTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (offersTopShadow == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      ScrollView parentScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.promotionTV;
      TextView promotionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.restorePurchaseTv;
      TextView restorePurchaseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseText == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type fails here only after
      // every earlier lookup has succeeded.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.secondOfferCardView;
      CardView secondOfferCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondOfferCard == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, annulationText,
          benefitsList, closeIcon, firstOfferCard, giftIcon, offer1PriceDesc, offer1PricePromo,
          offer1Price, offer1Title, offer2PriceDesc, offer2Price, offer2Title, offer3PricePromo,
          offersSection, offersTopShadow, parentScrollView, promotionText, restorePurchaseText,
          rootConstraintLayout, secondOfferCard, titleText);
    }
    // getResourceName turns the id into a package:type/entry name; a missing benefitsRV gives a
    // message ending in id/benefitsRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
