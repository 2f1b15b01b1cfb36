/*
 * Binds streak_details_dial_layout under a ConstraintLayout root: an add button, a close image
 * button, an image and three text views. An instance comes from either inflate overload or from
 * bind on an existing root. bind resolves six ids in order and throws on the first miss. The ids
 * and field names match PromptAddWidgetLayoutBinding except for the extra messageText2, so code
 * can handle the shared views of both dialogs alike.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class StreakDetailsDialLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final TextView messageText;

  /**
   * Looked up by id messageTV2; it is the one view this binding has beyond those of
   * PromptAddWidgetLayoutBinding.
   */
  @NonNull
  public final TextView messageText2;

  @NonNull
  public final TextView titleText;

  private StreakDetailsDialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addButton, @NonNull ImageButton closeButton,
      @NonNull AppCompatImageView dialogImage, @NonNull TextView messageText,
      @NonNull TextView messageText2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.dialogImage = dialogImage;
    this.messageText = messageText;
    this.messageText2 = messageText2;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreakDetailsDialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are generated for the root from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreakDetailsDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.streak_details_dial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreakDetailsDialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only after the earlier ones succeed. For example, with btnAdd and btnClose
    // present but dialog_image_view missing, the message names dialog_image_view, and the last
    // three ids are never searched.
    missingId: {
      id = R.id.btnAdd;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_image_view;
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTV2;
      TextView messageText2 = ViewBindings.findChildViewById(rootView, id);
      if (messageText2 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StreakDetailsDialLayoutBinding((ConstraintLayout) rootView, addButton, closeButton,
          dialogImage, messageText, messageText2, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
