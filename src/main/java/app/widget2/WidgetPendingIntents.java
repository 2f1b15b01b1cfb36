/*
 * Builds the two PendingIntents a widget uses: one opens LauncherActivity with the whole
 * preferences model attached, the other opens WidgetPreferencesActivity with only the widget id.
 * Both use the widget id as their request code, so each placed widget gets its own intents.
 * Android ignores extras when it matches PendingIntents, so two widgets with the same code would
 * share one intent.
 */
package app.widget2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brasania.evolved_user.ballmovement.service2.widgets.WidgetPreferencesDataModel;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.widgetpreferences.WidgetPreferencesActivity;

public final class WidgetPendingIntents {
    public static final WidgetPendingIntents INSTANCE = new WidgetPendingIntents();

    private WidgetPendingIntents() {
    }

    public final PendingIntent launcherIntent(
            Context context,
            WidgetPreferencesDataModel widgetPreferencesDataModel
    ) {
        Intent intent = new Intent(context, LauncherActivity.class);
        // Tags the launch with a widget-source value under the from-page key, which the receiving
        // activity can read.
        intent.putExtra(
                "launcher_extra_from_page",
                "launcher_extra_from_page_widget"
        );
        // putExtra only accepts this model because WidgetPreferencesDataModel fits one of its
        // Parcelable or Serializable overloads.
        intent.putExtra("launcher_extra_widget_pref", widgetPreferencesDataModel);
        // A widget click starts the activity from outside any activity, so NEW_TASK is needed;
        // CLEAR_TASK drops any existing stack of the app's task first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(
                context,
                widgetPreferencesDataModel.getWidgetId(),
                intent,
                201326592
        );
        return activity;
    }

    public final PendingIntent widgetSettingsIntent(
            Context context,
            WidgetPreferencesDataModel widgetPreferencesDataModel
    ) {
        Intent intent = new Intent(context, WidgetPreferencesActivity.class);
        // Unlike the launcher intent, only the int widget id travels here, under its own key.
        intent.putExtra("widgetactivityExtra", widgetPreferencesDataModel.getWidgetId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Offset keeps the request code apart from the launcher intent's
        PendingIntent activity = PendingIntent.getActivity(
                context,
                widgetPreferencesDataModel.getWidgetId() + 100,
                intent,
                201326592
        );
        return activity;
    }
}
