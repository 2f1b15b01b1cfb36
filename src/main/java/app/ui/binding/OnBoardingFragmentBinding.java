/*
 * Gives typed references to the four required views of the onboarding layout. inflate builds the
 * tree from R.layout.on_boarding_fragment and passes its root to bind. bind looks up each child by
 * id, throws with the name of the first one missing, and otherwise builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class OnBoardingFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the layout id talvaTorRV.
   */
  @NonNull
  public final RecyclerView talvaTorList;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLinear;

  private OnBoardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView talvaTorList, @NonNull TextView descriptionText,
      @NonNull TextView titleText, @NonNull LinearLayout topLinear) {
    this.rootView = rootView;
    this.talvaTorList = talvaTorList;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.topLinear = topLinear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach. A given parent only supplies layout params until
   * addView attaches the root, so bind always receives the layout's own root.
   */
  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported when several are missing; for example,
    // talvaTorRV is named before descriptionTV.
    missingId: {
      id = R.id.talvaTorRV;
      RecyclerView talvaTorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (talvaTorList == null) {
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

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException,
      // but only after all four lookups succeed.
      return new OnBoardingFragmentBinding((ConstraintLayout) rootView, talvaTorList,
          descriptionText, titleText, topLinear);
    }
    // getResourceName gives a package:type/entry name, so a missing top_linear yields a message
    // ending in id/top_linear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
