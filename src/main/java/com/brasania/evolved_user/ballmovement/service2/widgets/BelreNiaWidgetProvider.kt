/*
 * Responds to home-screen widget lifecycle broadcasts: deletions remove each widget's stored data
 * through a WidgetRepository, and updates refresh each widget on a background IO coroutine through
 * WidgetUpdater. Every call builds a fresh repository over shared-preferences storage, so the
 * provider itself keeps no state between broadcasts. Updates are skipped while the device user is
 * still locked.
 */
package com.brasania.evolved_user.ballmovement.service2.widgets

import app.analytics2.PeriodEventLogger
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.FlagReader
import preferences.FlagWriter
import app.data2.PreferencesStoreImpl
import app.media.SharedPreferencesStore
import app.widget.WidgetRepository
import app.widget2.WidgetUpdater

class BelreNiaWidgetProvider : AppWidgetProvider() {
    /**
     * Builds a new repository on each call; the flag reader and the flag writer wrap the same
     * preferences store instance.
     */
    private fun createController(context: Context): WidgetRepository {
        val sharedPreferencesRepository =
            PreferencesStoreImpl(SharedPreferencesStore(context))
        return WidgetRepository(
            sharedPreferencesRepository, context,
            FlagWriter(sharedPreferencesRepository),
            FlagReader(sharedPreferencesRepository)
        )
    }

    /**
     * Removes stored data for each deleted widget ID, building a separate repository per ID; an
     * empty array does nothing.
     */
    private fun cleanUpWidgets(ids: IntArray, context: Context) {
        for (id in ids) {
            PreferencesStoreImpl(SharedPreferencesStore(context))
            createController(context).removeWidget(id)
        }
    }

    private fun updateWidgetsAsync(
        context: Context,
        manager: AppWidgetManager,
        widgetIds: IntArray
    ) {
        // The refresh runs off the main thread, so onUpdate returns before it finishes, and
        // exceptions thrown inside the coroutine do not reach onUpdate's catch block.
        CoroutineScope(Dispatchers.IO).launch {
            val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
            // Skip updating while the user is still locked
            if (!userManager.isUserUnlocked) return@launch

            val widgetRepo = createController(context)
            val widgetUpdater = WidgetUpdater(widgetRepo, manager)
            for (id in widgetIds) {
                widgetUpdater.refreshWidget(context, id)
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        cleanUpWidgets(appWidgetIds, context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Only failures while starting the coroutine are caught here, and they are logged as
        // critical events carrying the throwable's message.
        try {
            updateWidgetsAsync(context, appWidgetManager, appWidgetIds)
        } catch (t: Throwable) {
            val bugMessage = "Widget  ${t.message}"
            val logger = PeriodEventLogger()
            logger.logPeriodEvent("bug", "critical_2", bugMessage)
        }
    }
}
