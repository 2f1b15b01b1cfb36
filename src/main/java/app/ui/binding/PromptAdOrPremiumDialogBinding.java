/*
 * Binds the ad-or-premium prompt dialog layout: two buttons in a container, an image, a message
 * and a title. inflate creates the tree, either with no parent through the one-argument form or
 * with the given parent. bind finds the six children by id in order. It throws a
 * NullPointerException naming the first missing id, or else returns a binding whose root is the
 * layout's ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set by the private constructor, so a binding always holds a complete
 * set of non-null views.
 */
public final class PromptAdOrPremiumDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatImageView dialogImageView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private PromptAdOrPremiumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull LinearLayout buttonContainer,
      @NonNull AppCompatImageView dialogImageView, @NonNull TextView messageTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.buttonContainer = buttonContainer;
    this.dialogImageView = dialogImageView;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptAdOrPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptAdOrPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompt_ad_or_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptAdOrPremiumDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Order decides which id is reported. If both btnCancel and titleTV are absent, the loop
    // breaks at btnCancel, and titleTV is never searched.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dialog_image_view;
      AppCompatImageView dialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageView == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens only after all six children are found.
      return new PromptAdOrPremiumDialogBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
          buttonContainer, dialogImageView, messageTv, titleTv);
    }
    // The resource name of the id that caused the break becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
