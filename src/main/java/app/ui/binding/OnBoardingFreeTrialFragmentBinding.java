/*
 * Gives typed references to the views of the free-trial onboarding layout. It uses the same ids as
 * the plain onboarding binding for the list, title, description and top row, plus a close button.
 * inflate builds the tree from R.layout.on_boarding_free_trial_fragment and passes its root to
 * bind. bind checks each id in turn, throws with the name of the first one missing, and otherwise
 * returns the filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

/**
 * Created only through bind or inflate; the constructor runs only after every lookup returned a
 * view, so no field is null.
 */
public final class OnBoardingFreeTrialFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView talvaTorList;

  /**
   * Looked up under the layout id btnClose, and must be an ImageButton for the cast in bind to
   * pass.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLinear;

  private OnBoardingFreeTrialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView talvaTorList, @NonNull ImageButton closeButton,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull LinearLayout topLinear) {
    this.rootView = rootView;
    this.talvaTorList = talvaTorList;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.topLinear = topLinear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true the root is added
   * with addView. This way bind gets the inflated root rather than the parent the inflater would
   * otherwise return.
   */
  @NonNull
  public static OnBoardingFreeTrialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_free_trial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFreeTrialFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order written, so if btnClose and titleTV are both absent, the exception
    // names btnClose.
    missingId: {
      id = R.id.talvaTorRV;
      RecyclerView talvaTorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (talvaTorList == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_linear;
      LinearLayout topLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. The arguments must follow the
      // constructor's parameter order, which puts the list before the close button.
      return new OnBoardingFreeTrialFragmentBinding((ConstraintLayout) rootView,
          talvaTorList, closeButton, descriptionText, titleText, topLinear);
    }
    // getResourceName gives a package:type/entry name, so a missing btnClose produces a message
    // ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
