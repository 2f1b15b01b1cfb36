package app.analytics2

import app.events.AppUtils

/** Counts the premium plan events of a screen, per app language, as CustomerAnalytics does. */
class PlanEventLogger {
    fun logEvent(collectionName: String, message: String) {
        PeriodEventLogger().logPeriodEvent(collectionName, AppUtils.currentLanguage(), message)
    }
}
