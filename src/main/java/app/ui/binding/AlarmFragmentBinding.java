/*
 * Turns the fragment_alarm layout into a typed holder for an alarm list screen: a floating add
 * button, a RecyclerView of alarms and the root ConstraintLayout. inflate builds the tree and
 * calls bind. bind returns a holder only when both children are present and throws otherwise.
 * contentLayout and getRoot() return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AlarmFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addAlarmFab;

  @NonNull
  public final RecyclerView alarmList;

  @NonNull
  public final ConstraintLayout contentLayout;

  private AlarmFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addAlarmFab, @NonNull RecyclerView alarmList,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.addAlarmFab = addAlarmFab;
    this.alarmList = alarmList;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false. Attaching, when requested, is done by
    // the explicit addView so the root view is what gets bound.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The ids carry a frag_alarm_ prefix that the field names do not: frag_alarm_fab becomes
      // addAlarmFab and frag_alarm_rv becomes alarmList.
      id = R.id.frag_alarm_fab;
      FloatingActionButton addAlarmFab = ViewBindings.findChildViewById(rootView, id);
      if (addAlarmFab == null) {
        break missingId;
      }

      id = R.id.frag_alarm_rv;
      RecyclerView alarmList = ViewBindings.findChildViewById(rootView, id);
      if (alarmList == null) {
        break missingId;
      }

      // The root is reused as contentLayout. The cast runs only after both lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new AlarmFragmentBinding((ConstraintLayout) rootView, addAlarmFab, alarmList,
          contentLayout);
    }
    // id names whichever of the two lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
