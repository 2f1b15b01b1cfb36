/*
 * Refreshes every placed BelreNiaWidgetProvider widget in two steps. It first tells
 * AppWidgetManager that widget_parent_layout's collection data changed. It then sends the provider
 * an explicit APPWIDGET_UPDATE broadcast carrying the same widget ids.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.service2.widgets.BelreNiaWidgetProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes fresh data to every placed BelreNiaWidgetProvider widget.
 */
public final class WidgetUpdater {
    public final void refreshWidgets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        // With no widgets placed this is an empty array, and both steps still run.
        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, BelreNiaWidgetProvider.class));
        // For collection views this makes the remote views factory reload its data through
        // onDataSetChanged.
        instance.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_parent_layout);
        Intent intent = new Intent(context, BelreNiaWidgetProvider.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        // "appWidgetIds" is the standard AppWidgetManager.EXTRA_APPWIDGET_IDS key that the
        // provider's onUpdate reads.
        intent.putExtra("appWidgetIds", appWidgetIds);
        context.sendBroadcast(intent);
    }
}
