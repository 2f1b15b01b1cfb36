/*
 * Binds the breathing-instruction onboarding layout's views to typed fields. inflate inflates the
 * layout and passes its root to bind. bind checks four descendants in order and throws, naming the
 * first missing id, before any instance is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class BreathingInstructionFragmentBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView talvaTorRV;

  public final TextView descriptionTV;

  public final TextView titleTV;

  public final LinearLayout topLinear;

  /**
   * Only stores its arguments; titleTV and descriptionTV share a type, so swapping them would
   * compile but bind the wrong views.
   */
  private BreathingInstructionFragmentBinding(ConstraintLayout rootView,
      RecyclerView talvaTorRV, TextView descriptionTV,
      TextView titleTV, LinearLayout topLinear) {
    this.rootView = rootView;
    this.talvaTorRV = talvaTorRV;
    this.descriptionTV = descriptionTV;
    this.titleTV = titleTV;
    this.topLinear = topLinear;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets false, so it returns this layout's root; addView attaches it afterwards only
   * when asked, and throws if parent is null in that case.
   */
  public static BreathingInstructionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_breathing_instruction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if titleTV is absent, talvaTorRV and descriptionTV are found, the break fires
   * with id equal to R.id.titleTV, and the exception names that id.
   */
  public static BreathingInstructionFragmentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.talvaTorRV;
      RecyclerView talvaTorRV = ViewBindings.findChildViewById(rootView, id);
      if (talvaTorRV == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.top_linear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      // rootView is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new BreathingInstructionFragmentBinding((ConstraintLayout) rootView,
          talvaTorRV, descriptionTV, titleTV, topLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
