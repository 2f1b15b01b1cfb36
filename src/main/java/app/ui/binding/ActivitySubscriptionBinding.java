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

import b5.a_2;

import com.brasania.evolved_user.ballmovement.R;

/**
 * Holds the views of R.layout.activity_subscription. The constructor is private and bind throws on
 * any absent view, so every field is non-null.
 */
public final class ActivitySubscriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annulationText;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CardView firstOfferCard;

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

  @NonNull
  public final View offersTopShadow;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final TextView restorePurchaseText;

  /**
   * This is the same object as rootView, typed as ConstraintLayout. It is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CardView secondOfferCard;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the call at the end of bind. Long runs of adjacent TextView
   * parameters, such as offer1PriceDesc, offer1PricePromo, offer1Price and offer1Title, mean a
   * swap still compiles and shows text in the wrong view.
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

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. The parent only supplies layout parameters, and attaching is left to
    // addView so that it happens once.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order and stop at the first absent view, so only that one is reported. A
   * found view of the wrong class throws ClassCastException instead.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failing view. New
      // lookups must keep this pattern, or the message names the previous view.
      id = R.id_2.annulation;
      TextView annulationText = (TextView) a_2.a(rootView, id);
      if (annulationText == null) {
        break missingId;
      }

      id = R.id_2.benefitsRV;
      RecyclerView benefitsList = (RecyclerView) a_2.a(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id_2.closeIcon;
      ImageView closeIcon = (ImageView) a_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id_2.firstOfferCardView;
      CardView firstOfferCard = (CardView) a_2.a(rootView, id);
      if (firstOfferCard == null) {
        break missingId;
      }

      id = R.id_2.gift_IV;
      ImageView giftIcon = (ImageView) a_2.a(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id_2.offer1PriceDescTV;
      TextView offer1PriceDesc = (TextView) a_2.a(rootView, id);
      if (offer1PriceDesc == null) {
        break missingId;
      }

      id = R.id_2.offer1PricePromoTV;
      TextView offer1PricePromo = (TextView) a_2.a(rootView, id);
      if (offer1PricePromo == null) {
        break missingId;
      }

      id = R.id_2.offer1PriceTV;
      TextView offer1Price = (TextView) a_2.a(rootView, id);
      if (offer1Price == null) {
        break missingId;
      }

      id = R.id_2.offer1TitleTV;
      TextView offer1Title = (TextView) a_2.a(rootView, id);
      if (offer1Title == null) {
        break missingId;
      }

      id = R.id_2.offer2PriceDescTV;
      TextView offer2PriceDesc = (TextView) a_2.a(rootView, id);
      if (offer2PriceDesc == null) {
        break missingId;
      }

      id = R.id_2.offer2PriceTV;
      TextView offer2Price = (TextView) a_2.a(rootView, id);
      if (offer2Price == null) {
        break missingId;
      }

      id = R.id_2.offer2TitleTV;
      TextView offer2Title = (TextView) a_2.a(rootView, id);
      if (offer2Title == null) {
        break missingId;
      }

      id = R.id_2.offer3PricePromoTV;
      TextView offer3PricePromo = (TextView) a_2.a(rootView, id);
      if (offer3PricePromo == null) {
        break missingId;
      }

      id = R.id_2.offersSection;
      LinearLayout offersSection = (LinearLayout) a_2.a(rootView, id);
      if (offersSection == null) {
        break missingId;
      }

      id = R.id_2.offersTopShadow;
      View offersTopShadow = a_2.a(rootView, id);
      if (offersTopShadow == null) {
        break missingId;
      }

      id = R.id_2.parentScrollView;
      ScrollView parentScrollView = (ScrollView) a_2.a(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id_2.promotionTV;
      TextView promotionText = (TextView) a_2.a(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id_2.restorePurchaseTv;
      TextView restorePurchaseText = (TextView) a_2.a(rootView, id);
      if (restorePurchaseText == null) {
        break missingId;
      }

      // This is not a lookup, so id keeps the restorePurchaseTv value. A non-ConstraintLayout
      // rootView throws ClassCastException here, but only after all eighteen views above were
      // found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id_2.secondOfferCardView;
      CardView secondOfferCard = (CardView) a_2.a(rootView, id);
      if (secondOfferCard == null) {
        break missingId;
      }

      // The id name titleTV is also used by both onboarding bindings. Each binding reads it from
      // its own rootView.
      id = R.id_2.titleTV;
      TextView titleText = (TextView) a_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, annulationText,
          benefitsList, closeIcon, firstOfferCard, giftIcon, offer1PriceDesc, offer1PricePromo,
          offer1Price, offer1Title, offer2PriceDesc, offer2Price, offer2Title, offer3PricePromo,
          offersSection, offersTopShadow, parentScrollView, promotionText, restorePurchaseText,
          rootConstraintLayout, secondOfferCard, titleText);
    }
    // For example, an absent offersTopShadow gives a message ending in ":id/offersTopShadow",
    // after the package name that getResourceName puts first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
