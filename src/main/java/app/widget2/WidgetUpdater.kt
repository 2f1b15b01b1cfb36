/*
 * Builds a widget's RemoteViews from its stored preferences and pushes them to the
 * AppWidgetManager on the main dispatcher. refreshWidget first creates preferences for an unknown
 * id, then builds views with isImageUpdated false. If that push throws, the error is logged with
 * the widget's image, and updateWidget rebuilds with isImageUpdated true and pushes again; a
 * second failure shows the error layout instead.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import app.analytics2.PeriodEventLogger
import app.widget.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdater(
    private val widgetsRepository: WidgetRepository,
    private val appWidgetManager: AppWidgetManager
) {
    // Rebuilds the views with the image reloaded; shows the error layout if that fails too
    private suspend fun updateWidget(appWidgetId: Int, remoteViews: RemoteViews, context: Context) {
        withContext(Dispatchers.Main) {
            runCatching {
                val views = createRemoteViews(appWidgetId, true, context)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }.onFailure { error ->
                PeriodEventLogger().logPeriodEvent("bug", "widgetTiles", "widgetError default: ${error.message}")
                // The error layout takes only the context, not the stored preferences.
                appWidgetManager.updateAppWidget(appWidgetId, WidgetViewFactory.INSTANCE.createErrorViews(context))
            }
        }
    }

    private fun createRemoteViews(
        appWidgetId: Int,
        isImageUpdated: Boolean,
        context: Context
    ): RemoteViews {
        // The same preferences feed the layout and both pending intents, so all three describe one
        // widget.
        val model = widgetsRepository.getWidgetPreferences(appWidgetId)
        return WidgetViewFactory.INSTANCE.createWidgetViews(
            isImageUpdated,
            context,
            model,
            WidgetPendingIntents.INSTANCE.launcherIntent(context, model),
            WidgetPendingIntents.INSTANCE.widgetSettingsIntent(context, model)
        )
    }

    private fun logWidgetFailure(appWidgetId: Int, error: Throwable) {
        val model = widgetsRepository.getWidgetPreferences(appWidgetId)
        // Prefers the image path, then the drawable id. For example, a null path with
        // drawableResId 42 logs "42", and both null log "none".
        val imageId = model.imagePath ?: model.drawableResId?.toString() ?: "none"
        PeriodEventLogger().logPeriodEvent("bug", "widgetTiles", "widgetError: ${error.message} - image: [$imageId]")
    }

    private suspend fun pushViewsWithFallback(
        appWidgetId: Int,
        remoteViews: RemoteViews,
        context: Context
    ) {
        withContext(Dispatchers.Main) {
            runCatching {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }.onFailure { error ->
                logWidgetFailure(appWidgetId, error)
                updateWidget(appWidgetId, remoteViews, context)
            }
        }
    }

    suspend fun refreshWidget(context: Context, appWidgetId: Int) {
        // Ensures preferences exist for this id before createRemoteViews reads them through
        // getWidgetPreferences.
        if (!widgetsRepository.hasWidgetPreferences(appWidgetId)) {
            widgetsRepository.createWidget(appWidgetId)
        }
        val remoteViews = createRemoteViews(appWidgetId, false, context)
        pushViewsWithFallback(appWidgetId, remoteViews, context)
    }

}
