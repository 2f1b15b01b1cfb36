/*
 * Binds the calendar_layout views under a LinearLayout root: a month grid, the current-month
 * label, and the next and previous month arrows. inflate creates the view tree and passes its root
 * to bind, which finds each view by id and fails with an exception naming the first absent id. Two
 * of the views are exposed under two field names each, and both names of a pair point at one
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final TextView currentMonthText;

  /** The names CalendarView reads for calendarGrid and currentMonthText. */
  @NonNull
  public final GridView calendarGridView;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView prevMonthButton;

  private CalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView calendarGrid,
      @NonNull TextView currentMonthText, @NonNull ImageView nextMonthButton,
      @NonNull ImageView prevMonthButton) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.currentMonthText = currentMonthText;
    // calendarGridView and currentMonth receive the same instances as calendarGrid and
    // currentMonthText, so a change made through either name, such as a new adapter or new text,
    // shows on the one view.
    this.calendarGridView = calendarGrid;
    this.currentMonth = currentMonthText;
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root rather than parent; attaching follows
    // just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order grid, month label, next, previous, and the first null exits with id
    // still set. For example, a layout lacking nextMonthButton throws a message ending in
    // id/nextMonthButton, and prevMonthButton is never searched.
    missingId: {
      id = R.id.calendarGridView;
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonthText = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthText == null) {
        break missingId;
      }

      id = R.id.nextMonthButton;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.prevMonthButton;
      ImageView prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new CalendarLayoutBinding((LinearLayout) rootView, calendarGrid, currentMonthText,
          nextMonthButton, prevMonthButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
