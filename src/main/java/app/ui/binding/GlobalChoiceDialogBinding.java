/*
 * Binds a small layout holding a title text and a recycler view under a ConstraintLayout root.
 * inflate builds that layout and passes its root to bind. bind finds both children by id, titleTV
 * first, and throws naming whichever is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class GlobalChoiceDialogBinding {
  /**
   * Returned by getRoot. The root must be a ConstraintLayout or the cast in bind throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView voiceRecycler;

  private GlobalChoiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView voiceRecycler) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.voiceRecycler = voiceRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.global_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalChoiceDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // If titleTV is missing, voiceRV is never looked up and the error names titleTV.
    missingId: {
      id = R.id.titleTV;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.voiceRV;
      RecyclerView voiceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (voiceRecycler == null) {
        break missingId;
      }

      // Both lookups succeeded here, so every field of the new instance is non-null.
      return new GlobalChoiceDialogBinding((ConstraintLayout) rootView, titleText, voiceRecycler);
    }
    // The message carries the missing child's full name, for example one ending in id/voiceRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
