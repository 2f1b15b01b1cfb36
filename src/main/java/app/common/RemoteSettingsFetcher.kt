/*
 * Loads the remote settings document from Firestore, converts it to RemoteSettings, persists it,
 * then lets ExtraWorkSettings run its optional reset. A missing document or any failure yields
 * null.
 */
package app.common

import app.analytics2.PeriodEventLogger
import app.events.AppUtils
import kotlin.coroutines.cancellation.CancellationException
import com.brasania.evolved_user.ballmovement.model.RemoteSettings
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository

class RemoteSettingsFetcher(
    private val saveSettingsUseCase: RemoteSettingsWriter,
    private val extraWorkAppSettings: ExtraWorkSettings
) {

    suspend fun fetchRemoteSettings(): RemoteSettings? {
        try {
            val param = "Settings"
            val key = "settings"
            AppUtils.log("fetch remote settings - $param ", "settings")
            val snapshot = FirestoreRepository.fetchRemoteSettings(param, key)
            AppUtils.log("Remote settings result: [${snapshot?.get("adsYears")}] ", "settings")
            // A null snapshot or a null conversion result returns before saving, so neither save
            // nor reset runs.
            val result = snapshot?.toObject(RemoteSettings::class.java) ?: return null
            saveSettingsUseCase.save(result)
            extraWorkAppSettings.resetIfEnabled(result)
            AppUtils.log("object: $result", "settings")
            return result
        } catch (exception: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being logged as a backend
            // bug; other errors, including those from save or reset, are logged and give null.
            if (exception is CancellationException) throw exception
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "Backend",
                "cant load ff data ${exception.message}"
            )
        }
        return null
    }

}
