/*
 * Grants reward-ad allowance time once to installs from a range of versions, and offers helpers
 * around the reward limit. runVersionMigrationIfNeeded reads the global install version and,
 * inside that range, passes updateRewardCount to ConfigStore.runOnce under a fixed key.
 * updateRewardCount turns the day count from remote settings into milliseconds and adds it through
 * RewardAdsBelreNiaCount.
 */
package com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded

import app.ads.config.GlobalConfigStore
import app.ads.config.RemoteSettingsUIMapper
import app.common.RemoteSettingsReader
import app.events.AppUtils
import app.events.ConfigStore

class RewardAdsBelreNiaCountMigrator(
    private val getAppSettingsUseCase : RemoteSettingsReader,
    private val rewardAdsBelreNiaCount : RewardAdsBelreNiaCount,
    private val clearExpiredRewardsUseCase: RewardAdsConfig,
    private val getMaxCustomBelreNiaCountWithAdditionalCounts: RewardAdsCounter,
    private val oneTimeEventUtilsCoroutines: ConfigStore,
    private val getAppInstallVersionUseCase: GlobalConfigStore,
) {
    suspend fun runVersionMigrationIfNeeded() {
        var global = getAppInstallVersionUseCase.getGlobalValue()
        // Runs only once, and only for installs from versions 160 to 165
        if(global in 160..165) {
            oneTimeEventUtilsCoroutines.runOnce("opaeijhdskjfhsdhkfjsdjhfglkjhflqjksdh") {
                updateRewardCount()
            }
        }
    }

    fun updateRewardCount() {
        val freeCount = getFreeCountFromSettings()
        val durationMillis = AppUtils.helper.daysToMillis(freeCount.toLong())
        rewardAdsBelreNiaCount.addCount(durationMillis)
    }

    fun getMaxCustomBelreNiaCount(): Int {
        // Expired rewards are removed first, so the total read next does not count them.
        clearExpiredRewards()
        return getMaxCustomBelreNiaCountWithAdditionalCounts.getTotalAllowedCount()
    }

    fun clearExpiredRewards() {
        clearExpiredRewardsUseCase.removeExpired()
    }

    fun getFreeCountFromSettings(): Int {
        // A null at any step of the settings chain gives the default of 1 day, so the migration
        // still adds one day.
        return getAppSettingsUseCase.getRemoteSettings()?.let { RemoteSettingsUIMapper.toRemoteSettingsUIModel(it)
        }?.getAdsV2UIModel()?.getBreathWordCountRewarded()?.getRewardedCountDurationDays() ?: 1
    }
}
