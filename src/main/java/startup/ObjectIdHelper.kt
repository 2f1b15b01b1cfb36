package startup

import android.content.Context
import app.events.AppUtils

/**
 * Gives this installation its id once, kept in the device-protected preferences, before the
 * session screen starts writing sessions and events.
 */
object ObjectIdHelper {

    private const val KEY = "installationId"

    fun init(context: Context) {
        if (AppUtils.deviceProtectedPrefs(context).getString(KEY, null) == null) {
            AppUtils.saveProtectedPref(context, KEY, AppUtils.generateUuid())
        }
    }
}
