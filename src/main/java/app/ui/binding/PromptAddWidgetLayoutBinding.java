/*
 * Binds prompt_add_widget_layout under a ConstraintLayout root: an add button, a close image
 * button, an image and two text views. Either inflate overload, or a direct call to bind, yields
 * an instance. bind resolves five ids in order and throws on the first one missing.
 * StreakDetailsDialLayoutBinding looks up the same five ids, plus messageTV2, under the same field
 * names.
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

public final class PromptAddWidgetLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields map to ids btnAdd, btnClose, dialog_image_view, messageTV and titleTV, in that
   * order.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private PromptAddWidgetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button addButton,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageView dialogImage,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.dialogImage = dialogImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptAddWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are generated for the root from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptAddWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.prompt_add_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptAddWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id still holding the id of the
    // missing view. For example, a layout without messageTV throws with that name, and titleTV is
    // not searched.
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

      id = R.id.titleTV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PromptAddWidgetLayoutBinding((ConstraintLayout) rootView, addButton, closeButton,
          dialogImage, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
