/*
 * Inflates or wraps the fragment_history layout and looks up its calendar view once, so callers
 * reach it through a field. inflate always ends in bind. bind fails at once, naming the missing
 * resource, when the calendar id is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.disney.calendar.CalendarView;

/**
 * Holds the calendar of fragment_history, whose root is a ConstraintLayout. HistoryFragment looks
 * up the layout's other views itself.
 */
public final class HistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView customCalendarView;

  private HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView customCalendarView) {
    this.rootView = rootView;
    this.customCalendarView = customCalendarView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind casts
    // to ConstraintLayout. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    int id = R.id.customCalendarView;
    CalendarView customCalendarView = ViewBindings.findChildViewById(rootView, id);
    if (customCalendarView == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HistoryBinding((ConstraintLayout) rootView, customCalendarView);
  }
}
