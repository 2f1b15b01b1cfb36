/*
 * Turns a duration-entry layout, with minute and second inputs, their labels, a title and two
 * guidelines, into a typed holder. It has only bind, so the layout has to be inflated elsewhere
 * and its root passed in. bind looks up seven children in order and throws on the first missing
 * one. The constructor then fills nine public fields, because each input is stored under two
 * names. The root ConstraintLayout is kept privately with no accessor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class DurationInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final EditText minutesInput;

  /**
   * minutesEdit refers to the same EditText object as minutesInput. Text or listeners set through
   * one are visible through the other.
   */
  @NonNull
  public final EditText minutesEdit;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final EditText secondsInput;

  /**
   * secondsEdit refers to the same EditText object as secondsInput.
   */
  @NonNull
  public final EditText secondsEdit;

  @NonNull
  public final TextView secondsLabel;

  @NonNull
  public final TextView titleDuration;

  /**
   * The constructor takes one EditText for minutes and one for seconds and fills both names for
   * each from it, so the pairs can never point at different views.
   */
  private DurationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull EditText minutesInput, @NonNull TextView minutesLabel,
      @NonNull EditText secondsInput, @NonNull TextView secondsLabel,
      @NonNull TextView titleDuration) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.minutesInput = minutesInput;
    // The same view is assigned a second time under another name. Changing either assignment would
    // make the two names diverge.
    this.minutesEdit = minutesInput;
    this.minutesLabel = minutesLabel;
    this.secondsInput = secondsInput;
    this.secondsEdit = secondsInput;
    this.secondsLabel = secondsLabel;
    this.titleDuration = titleDuration;
  }

  @NonNull
  public static DurationInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Guidelines are looked up like any other child. A layout without guidelineLeft fails here
      // before any input is checked.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.minutesInput;
      EditText minutesInput = ViewBindings.findChildViewById(rootView, id);
      if (minutesInput == null) {
        break missingId;
      }

      id = R.id.minutesLabel;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.secondsInput;
      EditText secondsInput = ViewBindings.findChildViewById(rootView, id);
      if (secondsInput == null) {
        break missingId;
      }

      id = R.id.secondsLabel;
      TextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.titleDuration;
      TextView titleDuration = ViewBindings.findChildViewById(rootView, id);
      if (titleDuration == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when every child exists.
      return new DurationInputBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight,
          minutesInput, minutesLabel, secondsInput, secondsLabel, titleDuration);
    }
    // id is the first absent view. For example, with both guidelines and minutesInput present but
    // minutesLabel absent, it is minutesLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
