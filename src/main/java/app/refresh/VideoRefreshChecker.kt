/*
 * Decides whether to refresh videos by comparing the locally stored list version with the version
 * in the remote settings. It runs VideoListRefresher when the two differ. VideoListRefresher
 * writes the stored version only after every insert succeeds.
 */
package app.refresh

import app.data2.PreferencesStore
import app.events.AppUtils
import app.prefs.FeatureAvailability
import app.common.RemoteSettingsFetcher
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker

class VideoRefreshChecker(
    private val sharedPreferencesRepository: PreferencesStore,
    private val refreshVideoList: VideoListRefresher,
    private val refreshAppSettingsUseCase: RemoteSettingsFetcher,
    private val isPremiumUseCase: FeatureAvailability
) {


    /**
     * The default of -1 means that, before any version is stored, the check differs from any
     * non-negative remote version.
     */
    private fun getStoredVideoListVersion(): Int {
        return sharedPreferencesRepository.getInt(
            "global",
            "slodsteivovinri",
            -1
        )
    }

    suspend fun shouldRefreshVideos(): Boolean {
        if(!FirebaseAuthChecker.authChecker.isSignedInAfterReload()) return false
        AppUtils.helper.logDebug("ici", "sum")
        // When isAvailable returns false, no settings are fetched and true is returned directly.
        return if(!isPremiumUseCase.isAvailable()) {
            true
        } else {
            AppUtils.helper.logDebug("la", "sum")
            val fetchedSettings = refreshAppSettingsUseCase.fetchRemoteSettings()
            // Both the matching and the refresh branches return true, and the result of
            // refreshVideos is not used. Only missing settings or a failed sign-in check yield
            // false.
            if (fetchedSettings != null) {
                val fetchedVideoListVersion = fetchedSettings.videoListVersion
                if (getStoredVideoListVersion() == fetchedVideoListVersion){
                    AppUtils.helper.logDebug("should not refresh videos", "Video")
                    //Has updated already
                    true
                } else {
                    //Refresh and/or insert newly imported videos
                    refreshVideoList.refreshVideos(fetchedVideoListVersion)
                    AppUtils.helper.logDebug("should refresh videos ... ...", "Video")
                    true
                }
            } else {
                false
            }
        }
    }
}
