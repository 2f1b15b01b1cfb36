/*
 * Turns the frag_affirmation_reminder_setup layout into a typed holder for a reminder editor. It
 * holds start, end and frequency rows, each with a label, a value text and add and minus images,
 * plus a reminders switch, a header, a close button and a nested week-days section. inflate builds
 * the tree and delegates to bind. bind looks up each view in a fixed order, stops at the first one
 * that is absent and throws, and otherwise passes all of them to the private constructor. The
 * week-days section is held as its own WeekDaysBinding, built by bind from the child it finds, so
 * callers reach those views through affirmationDays.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;

public final class AffirmationReminderSetupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder rather than a raw view: bind finds the affirmationDays child and wraps it with
   * WeekDaysBinding.bind before storing it here.
   */
  @NonNull
  public final WeekDaysBinding affirmationDays;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SwitchCompat remindersSwitch;

  @NonNull
  public final ImageView endAddButton;

  @NonNull
  public final ImageView endMinusButton;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView endTimeValue;

  @NonNull
  public final ImageView frequencyAddButton;

  @NonNull
  public final ImageView frequencyMinusButton;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView frequencyValue;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView startAddButton;

  @NonNull
  public final ImageView startMinusButton;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startTimeValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is present.
   */
  private AffirmationReminderSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeekDaysBinding affirmationDays, @NonNull ImageButton closeButton,
      @NonNull SwitchCompat remindersSwitch, @NonNull ImageView endAddButton,
      @NonNull ImageView endMinusButton, @NonNull TextView endText,
      @NonNull TextView endTimeValue, @NonNull ImageView frequencyAddButton,
      @NonNull ImageView frequencyMinusButton, @NonNull TextView frequencyText,
      @NonNull TextView frequencyValue, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView startAddButton,
      @NonNull ImageView startMinusButton, @NonNull TextView startText,
      @NonNull TextView startTimeValue) {
    this.rootView = rootView;
    this.affirmationDays = affirmationDays;
    this.closeButton = closeButton;
    this.remindersSwitch = remindersSwitch;
    this.endAddButton = endAddButton;
    this.endMinusButton = endMinusButton;
    this.endText = endText;
    this.endTimeValue = endTimeValue;
    this.frequencyAddButton = frequencyAddButton;
    this.frequencyMinusButton = frequencyMinusButton;
    this.frequencyText = frequencyText;
    this.frequencyValue = frequencyValue;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.startAddButton = startAddButton;
    this.startMinusButton = startMinusButton;
    this.startText = startText;
    this.startTimeValue = startTimeValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmationReminderSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so the object returned is always
    // the inflated root and never the parent.
    View root = inflater.inflate(R.layout.frag_affirmation_reminder_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmationReminderSetupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.affirmationDays;
      View affirmationDays = ViewBindings.findChildViewById(rootView, id);
      if (affirmationDays == null) {
        break missingId;
      }
      // The found child is handed straight to WeekDaysBinding.bind, and the resulting holder is
      // kept instead of the view. Anything that call throws escapes before btnClose and the later
      // lookups run.
      WeekDaysBinding affirmationDaysBinding = WeekDaysBinding.bind(affirmationDays);

      id = R.id.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The id and the field name differ here: the view is found as enableRemindersSwitch but is
      // exposed as remindersSwitch.
      id = R.id.enableRemindersSwitch;
      SwitchCompat remindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindersSwitch == null) {
        break missingId;
      }

      id = R.id.endAddButton;
      ImageView endAddButton = ViewBindings.findChildViewById(rootView, id);
      if (endAddButton == null) {
        break missingId;
      }

      id = R.id.endMinusButton;
      ImageView endMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (endMinusButton == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // The value texts use ids ending in TV, endTimeValueTV here and startTimeValueTV below,
      // while their fields drop that suffix.
      id = R.id.endTimeValueTV;
      TextView endTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.frequencyAddButton;
      ImageView frequencyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (frequencyAddButton == null) {
        break missingId;
      }

      id = R.id.frequencyMinusButton;
      ImageView frequencyMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (frequencyMinusButton == null) {
        break missingId;
      }

      id = R.id.frequencyText;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.frequencyValue;
      TextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValue == null) {
        break missingId;
      }

      // The header is found as headerLinear and exposed as headerLayout, typed as LinearLayout; a
      // view of another type under that id would fail at this assignment rather than at the null
      // check.
      id = R.id.headerLinear;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is reused as contentLayout. The cast runs only after the eleven views above are
      // found, so a wrong root type surfaces as ClassCastException only in that case.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.startAddButton;
      ImageView startAddButton = ViewBindings.findChildViewById(rootView, id);
      if (startAddButton == null) {
        break missingId;
      }

      id = R.id.startMinusButton;
      ImageView startMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (startMinusButton == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.startTimeValueTV;
      TextView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the ImageView add and minus pairs and the TextView labels and values. A swap
      // would still compile and would cross-wire the start, end and frequency controls.
      return new AffirmationReminderSetupBinding((ConstraintLayout) rootView, affirmationDaysBinding,
          closeButton, remindersSwitch, endAddButton, endMinusButton, endText, endTimeValue,
          frequencyAddButton, frequencyMinusButton, frequencyText, frequencyValue, headerLayout,
          contentLayout, startAddButton, startMinusButton, startText, startTimeValue);
    }
    // id still holds the lookup that failed. For example, if every view up to frequencyValue is
    // found but headerLinear is not, the message names headerLinear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
