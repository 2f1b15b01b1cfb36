/*
 * Turns the frag_affirmations_settings layout into a typed holder with an alarm button, a widget
 * button and a close button. inflate builds the tree and calls bind. bind checks each child in
 * order and throws on the first absent one, so a returned instance always has all fields set. The
 * root doubles as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class AffirmationSettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alarmButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button widgetButton;

  private AffirmationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alarmButton, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull Button widgetButton) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.widgetButton = widgetButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only contributes layout params. The optional
    // addView afterwards keeps the returned root the same whether or not it was attached.
    View root = inflater.inflate(R.layout.frag_affirmations_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmationSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.alarmButton;
      Button alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      // btnClose is the same id the categories holder looks up, so each layout must define its own
      // view with that id for bind to succeed.
      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after alarmButton and btnClose are found but
      // before widgetBtn is searched. A root of another type therefore throws ClassCastException
      // at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.widgetBtn;
      Button widgetButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetButton == null) {
        break missingId;
      }

      return new AffirmationSettingsBinding((ConstraintLayout) rootView, alarmButton, closeButton,
          contentLayout, widgetButton);
    }
    // Only a break reaches this line, so id is the view that was not found, for example widgetBtn
    // when both earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
