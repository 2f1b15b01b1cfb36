package content

import app.analytics2.ErrorReporter

/**
 * Usage analytics of the home screen: startSession counts a tracked session in the "Session"
 * collection of the current period, as the other Session events are counted.
 */
class AnalyticsTracker {

    fun startSession() {
        ErrorReporter().logDocument("Session", "tracker session", emptyList<Any>(), null)
    }
}
