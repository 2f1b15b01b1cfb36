/*
 * Binds the breath-pattern onboarding layout's views to typed public fields. The inflate method
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each view below the root in a fixed order. It constructs the object only when all fifteen
 * lookups succeed, and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

/**
 * The constructor is private, so an instance exists only after bind found every view, and all
 * fields are non-null.
 */
public final class BreathPatternFragmentBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout breatheOutLinear;

  public final SeekBar breatheOutSeekBar;

  public final TextView breatheOutTV;

  public final LinearLayout contentLinearLayout;

  public final LinearLayout hold1Linear;

  public final SeekBar hold1SeekBar;

  public final TextView hold1TV;

  public final LinearLayout hold2Linear;

  public final SeekBar hold2SeekBar;

  public final TextView hold2TV;

  public final SeekBar inspiSeekBar;

  public final TextView inspiTV;

  public final Button okBTN;

  public final ScrollView scrollView1;

  public final LinearLayout topLinear;

  /**
   * Only stores its arguments. Several parameters share a type (four SeekBars, four TextViews,
   * five LinearLayouts), so a swapped argument would compile but bind the wrong view.
   */
  private BreathPatternFragmentBinding(ConstraintLayout rootView,
      LinearLayout breatheOutLinear, SeekBar breatheOutSeekBar,
      TextView breatheOutTV, LinearLayout contentLinearLayout,
      LinearLayout hold1Linear, SeekBar hold1SeekBar,
      TextView hold1TV, LinearLayout hold2Linear,
      SeekBar hold2SeekBar, TextView hold2TV, SeekBar inspiSeekBar,
      TextView inspiTV, Button okBTN, ScrollView scrollView1,
      LinearLayout topLinear) {
    this.rootView = rootView;
    this.breatheOutLinear = breatheOutLinear;
    this.breatheOutSeekBar = breatheOutSeekBar;
    this.breatheOutTV = breatheOutTV;
    this.contentLinearLayout = contentLinearLayout;
    this.hold1Linear = hold1Linear;
    this.hold1SeekBar = hold1SeekBar;
    this.hold1TV = hold1TV;
    this.hold2Linear = hold2Linear;
    this.hold2SeekBar = hold2SeekBar;
    this.hold2TV = hold2TV;
    this.inspiSeekBar = inspiSeekBar;
    this.inspiTV = inspiTV;
    this.okBTN = okBTN;
    this.scrollView1 = scrollView1;
    this.topLinear = topLinear;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This layout offers no single-argument overload, so callers always pass a parent, which may be
   * null when attachToParent is false. The inflater gets false so it returns this layout's root,
   * and attaching is done afterwards by addView.
   */
  public static BreathPatternFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_breath_work_pattern_fragment, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException. If bind
    // fails after this, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go only through descendants of rootView; a view of a different class under one of
   * these ids throws ClassCastException at its assignment rather than the missing-view error.
   */
  public static BreathPatternFragmentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id keeps the last attempted lookup, so a break leaves it pointing at the missing view. For
    // example, if hold1SeekBar is absent, the four lookups before it succeed, the break fires with
    // id equal to R.id.hold1SeekBar, and the message ends in id/hold1SeekBar.
    missingId: {
      id = R.id.breathe_out_linear;
      LinearLayout breatheOutLinear = ViewBindings.findChildViewById(rootView, id);
      if (breatheOutLinear == null) {
        break missingId;
      }

      id = R.id.breatheOutSeekBar;
      SeekBar breatheOutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (breatheOutSeekBar == null) {
        break missingId;
      }

      id = R.id.breatheOutTV;
      TextView breatheOutTV = ViewBindings.findChildViewById(rootView, id);
      if (breatheOutTV == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.hold_1_linear;
      LinearLayout hold1Linear = ViewBindings.findChildViewById(rootView, id);
      if (hold1Linear == null) {
        break missingId;
      }

      id = R.id.hold1SeekBar;
      SeekBar hold1SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (hold1SeekBar == null) {
        break missingId;
      }

      id = R.id.hold1TV;
      TextView hold1TV = ViewBindings.findChildViewById(rootView, id);
      if (hold1TV == null) {
        break missingId;
      }

      id = R.id.hold_2_linear;
      LinearLayout hold2Linear = ViewBindings.findChildViewById(rootView, id);
      if (hold2Linear == null) {
        break missingId;
      }

      id = R.id.hold2SeekBar;
      SeekBar hold2SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (hold2SeekBar == null) {
        break missingId;
      }

      id = R.id.hold2TV;
      TextView hold2TV = ViewBindings.findChildViewById(rootView, id);
      if (hold2TV == null) {
        break missingId;
      }

      id = R.id.inspiSeekBar;
      SeekBar inspiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (inspiSeekBar == null) {
        break missingId;
      }

      id = R.id.inspiTV;
      TextView inspiTV = ViewBindings.findChildViewById(rootView, id);
      if (inspiTV == null) {
        break missingId;
      }

      id = R.id.okBTN;
      Button okBTN = ViewBindings.findChildViewById(rootView, id);
      if (okBTN == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.top_linear;
      LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      // No field here is the root itself, so the cast of rootView happens only at this point. A
      // root that is not a ConstraintLayout throws ClassCastException after all fifteen lookups
      // succeed.
      return new BreathPatternFragmentBinding((ConstraintLayout) rootView, breatheOutLinear,
          breatheOutSeekBar, breatheOutTV, contentLinearLayout, hold1Linear, hold1SeekBar, hold1TV,
          hold2Linear, hold2SeekBar, hold2TV, inspiSeekBar, inspiTV, okBTN, scrollView1, topLinear);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // failing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
