/*
 * Turns the feedback_qt_dialog layout, rooted in a RelativeLayout, into a typed holder for a
 * dialog. The dialog has two buttons, an image, a title, a description, a text input and a list.
 * Two inflate overloads build the tree and pass it to bind. bind requires all seven children and
 * throws on the first one that is absent. The constructor stores each button twice, under a
 * descriptive name and under a short name, so both names always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class FeedbackDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final Button allowSecondButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView dialogImage;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ListView itemsList;

  @NonNull
  public final TextView titleText;

  /** The names FeedbackQuitterDialog reads for allowButton and allowSecondButton. */
  @NonNull
  public final Button allowBtn;

  /**
   * allowBtn2 is the same Button as allowSecondButton, set from the same constructor argument.
   */
  @NonNull
  public final Button allowBtn2;

  /**
   * Private, so holders come only from bind after every view has been found. The button aliases
   * are set from the same two arguments rather than from separate lookups.
   */
  private FeedbackDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button allowButton,
      @NonNull Button allowSecondButton, @NonNull TextView description,
      @NonNull AppCompatImageView dialogImage, @NonNull EditText inputText,
      @NonNull ListView itemsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.allowSecondButton = allowSecondButton;
    this.description = description;
    this.dialogImage = dialogImage;
    this.inputText = inputText;
    this.itemsList = itemsList;
    this.titleText = titleText;
    // The aliases copy the parameters, not the fields above, but both hold the same references, so
    // allowBtn == allowButton and allowBtn2 == allowSecondButton.
    this.allowBtn = allowButton;
    this.allowBtn2 = allowSecondButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the root gets no layout params from a container and
    // is never attached. This suits a dialog whose window adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the inflated RelativeLayout. Attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.feedback_qt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.allow_btn;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.allow_btn2;
      Button allowSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (allowSecondButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialog_image_view;
      AppCompatImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.listViewItems;
      ListView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seven lookups. A root of another type therefore
      // surfaces as ClassCastException only when every child is present.
      return new FeedbackDialogBinding((RelativeLayout) rootView, allowButton, allowSecondButton,
          description, dialogImage, inputText, itemsList, titleText);
    }
    // id names the first absent child, for example title_tv if the six lookups before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
