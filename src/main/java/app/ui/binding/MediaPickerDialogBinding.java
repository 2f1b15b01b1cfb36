/*
 * Binds the full-screen media picker dialog layout's views to typed fields. inflate inflates the
 * layout, optionally attaches it, and passes its root to bind. bind looks up four descendants in
 * order and then takes the root itself as containerLayout. It throws, naming the first missing id,
 * if any lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MediaPickerDialogBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavView;

  public final ImageButton btnClose;

  public final FrameLayout frameLayout;

  public final TextView freeTodayButton;

  /**
   * Not found by id: bind assigns the root here, so this is the same object getRoot returns.
   */
  public final ConstraintLayout containerLayout;

  private MediaPickerDialogBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavView, ImageButton btnClose,
      FrameLayout frameLayout, TextView freeTodayButton,
      ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.btnClose = btnClose;
    this.frameLayout = frameLayout;
    this.freeTodayButton = freeTodayButton;
    this.containerLayout = containerLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false, so it returns this layout's root; addView attaches it afterwards only
   * when asked, and throws if parent is null in that case.
   */
  public static MediaPickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_background_picker_dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of another class under one of these ids throws ClassCastException at its assignment
   * instead of the missing-view error.
   */
  public static MediaPickerDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.freeTodayButton;
      TextView freeTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (freeTodayButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong class would throw ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new MediaPickerDialogBinding((ConstraintLayout) rootView, bottomNavView, btnClose,
          frameLayout, freeTodayButton, containerLayout);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
