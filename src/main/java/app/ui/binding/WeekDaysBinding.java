/*
 * Binds seven day text views, ids dayET0 to dayET6, from a LinearLayout root that the caller has
 * already inflated. There is no inflate method and no getRoot here, so the caller supplies the
 * tree and keeps the root itself. Each day view is exposed under two names, dayTextN and dayN,
 * both holding the same TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class WeekDaysBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The digit in each field name matches the id, so dayText0 is the view with id dayET0 and
   * dayText6 the one with dayET6.
   */
  @NonNull
  public final TextView dayText0;

  @NonNull
  public final TextView dayText1;

  @NonNull
  public final TextView dayText2;

  @NonNull
  public final TextView dayText3;

  @NonNull
  public final TextView dayText4;

  @NonNull
  public final TextView dayText5;

  @NonNull
  public final TextView dayText6;

  // The names FullScreenReminderDialog reads the day views by (affset)
  @NonNull
  public final TextView day0;

  /**
   * Like day0, each dayN is set from dayTextN in the constructor.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;


  /**
   * Takes only the seven distinct views. The seven dayN fields are filled from them instead of
   * from separate arguments.
   */
  private WeekDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText0,
      @NonNull TextView dayText1, @NonNull TextView dayText2, @NonNull TextView dayText3,
      @NonNull TextView dayText4, @NonNull TextView dayText5, @NonNull TextView dayText6) {
    this.rootView = rootView;
    this.dayText0 = dayText0;
    this.dayText1 = dayText1;
    this.dayText2 = dayText2;
    this.dayText3 = dayText3;
    this.dayText4 = dayText4;
    this.dayText5 = dayText5;
    this.dayText6 = dayText6;
    // These assignments make day3 == dayText3 and likewise for every index, so a change through
    // either name shows through the other.
    this.day0 = dayText0;
    this.day1 = dayText1;
    this.day2 = dayText2;
    this.day3 = dayText3;
    this.day4 = dayText4;
    this.day5 = dayText5;
    this.day6 = dayText6;
  }

  /**
   * The passed view must be a LinearLayout holding all seven day ids. Otherwise the cast or the
   * missing-view error below throws.
   */
  @NonNull
  public static WeekDaysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Ids are checked from dayET0 up to dayET6, and the first one not found ends the lookups.
    missingId: {
      id = R.id.dayET0;
      TextView dayText0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText0 == null) {
        break missingId;
      }

      id = R.id.dayET1;
      TextView dayText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText1 == null) {
        break missingId;
      }

      id = R.id.dayET2;
      TextView dayText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText2 == null) {
        break missingId;
      }

      id = R.id.dayET3;
      TextView dayText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText3 == null) {
        break missingId;
      }

      id = R.id.dayET4;
      TextView dayText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText4 == null) {
        break missingId;
      }

      id = R.id.dayET5;
      TextView dayText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText5 == null) {
        break missingId;
      }

      id = R.id.dayET6;
      TextView dayText6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText6 == null) {
        break missingId;
      }

      // Reached only once all seven days were found. The root cast to LinearLayout happens here,
      // after the lookups.
      return new WeekDaysBinding((LinearLayout) rootView, dayText0, dayText1, dayText2, dayText3,
          dayText4, dayText5, dayText6);
    }
    // Names the lowest-numbered missing day. A layout lacking both dayET2 and dayET5 reports only
    // dayET2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
