/*
 * Binds the pick duration dialog layout, whose root is a RelativeLayout. bind finds an included
 * sub-layout and wraps it in its own DurationInputBinding, then finds the OK button. inflate
 * creates the tree, and its one-argument form inflates with no parent. A missing include or button
 * ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class PickDurationDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: its fields give access to the views inside the included
   * layout.
   */
  @NonNull
  public final DurationInputBinding includeDurationLayout;

  @NonNull
  public final Button okBtn;

  private PickDurationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull DurationInputBinding includeDurationLayout, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.includeDurationLayout = includeDurationLayout;
    this.okBtn = okBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static PickDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_duration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDurationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.includeDurationLayout;
      // Typed as a plain View because it is only handed on to DurationInputBinding.bind below.
      View includeDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeDurationLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before okBTN is looked up.
      DurationInputBinding binding_includeDurationLayout = DurationInputBinding.bind(includeDurationLayout);

      id = R.id.okBTN;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the other bindings here, which cast to
      // ConstraintLayout.
      return new PickDurationDialogBinding((RelativeLayout) rootView, binding_includeDurationLayout,
          okBtn);
    }
    // Only the break statements lead here, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
