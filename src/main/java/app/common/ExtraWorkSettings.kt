/*
 * Applies a remotely switched data reset: when the settings flag sctnHdRst is on, every stored
 * session whose sound choice id is "5-flux" is rewritten to use "4" instead.
 */
package app.common

import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.model.RemoteSettings

class ExtraWorkSettings(private val roomDatabaseRepository: AppDao) {

    private suspend fun resetFluxSounds() {
        val works = roomDatabaseRepository.getAllBelreNiaSessions()
        works.forEach { work ->
            val userParameter = work.userParameterV2
            if (userParameter.soundParameter.soundChoiceId == "5-flux") {
                // Parameters are copied level by level and written back per session id; other
                // sessions are left untouched.
                val soundReset = userParameter.soundParameter.copy(
                    soundChoiceId = "4"
                )
                val userParamReset = userParameter.copy(
                    soundParameter = soundReset
                )
                roomDatabaseRepository.updateBelreNiaUserParameterV2(work.id, userParamReset)
            }
        }

    }

    suspend fun resetIfEnabled(settings: RemoteSettings) {
        if (settings.sctnHdRst) {
            resetFluxSounds()
        }
    }
}
