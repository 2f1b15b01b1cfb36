/*
 * Binds prompt_premium_dialog under a ConstraintLayout root. Its views are a buy-now button, an
 * image, text views for title, subtitle, message and price, and a TextView named tvCancel.
 * Instances come from either inflate overload or from bind on an existing root. bind resolves
 * seven ids in a fixed order and throws a NullPointerException naming the first that is absent.
 * The fields are final and non-null, so once a binding exists, every view in it can be used
 * without a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class PromptPremiumDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyNowButton;

  /**
   * A plain ImageView with id dialogImageView, unlike the AppCompatImageView with id
   * dialog_image_view in PromptAddWidgetLayoutBinding.
   */
  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a TextView, not a Button; any click handling goes on the text view.
   */
  @NonNull
  public final TextView tvCancel;

  private PromptPremiumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyNowButton, @NonNull ImageView dialogImage, @NonNull TextView messageText,
      @NonNull TextView priceText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.dialogImage = dialogImage;
    this.messageText = messageText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent-generated layout params apply to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptPremiumDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if both priceTV and tvCancel are absent, only
    // priceTV is named, because the block is left at the first null.
    missingId: {
      id = R.id.btnBuyNow;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.dialogImageView;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.priceTV;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PromptPremiumDialogBinding((ConstraintLayout) rootView, buyNowButton, dialogImage,
          messageText, priceText, subtitleText, titleText, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
