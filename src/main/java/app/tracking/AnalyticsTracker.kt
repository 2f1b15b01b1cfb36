package app.tracking

import android.content.Context
import app.analytics2.ErrorReporter

/**
 * Counts screen events: the data map (event name to a Firestore increment) is added to the
 * "tracking" document of the screen that sends it.
 */
object AnalyticsTracker {

    fun trEvent(context: Context, data: Map<String, Any>) {
        ErrorReporter().logDocument("tracking", context.javaClass.simpleName, emptyList<Any>(), data)
    }
}
