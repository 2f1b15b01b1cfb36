package homebanner

import app.ads.config.GlobalConfigStore
import app.ads.config.RemoteSettingsUIMapper
import app.ads3.AdCountStore
import app.ads3.AdFormat
import app.ads3.AdPeriod
import app.common.RemoteSettingsReader
import app.launch.LaunchCounterProvider
import app.prefs.FeatureAvailability

/**
 * Whether the home page banner may show: never to premium users; otherwise the remote ads switch and
 * the home page banner settings (of the interstitial limits that apply to this install version)
 * must allow it, the install version and launch count must fall in their inclusive ranges, and the
 * banners counted this day, week and month must stay below their limits.
 */
class CanSeeHomeBannerUseCase(
    private val settingsProvider: RemoteSettingsReader,
    private val featureAvailability: FeatureAvailability,
    private val globalConfigStore: GlobalConfigStore,
    private val launchCounterProvider: LaunchCounterProvider,
    private val adCountStore: AdCountStore,
) {
    fun canSee(): Boolean {
        if (featureAvailability.isAvailable) return false
        val settings = settingsProvider.remoteSettings ?: return false
        val ads = RemoteSettingsUIMapper.toRemoteSettingsUIModel(settings)?.adsV2UIModel ?: return false
        if (!ads.isActive) return false
        val interstitial = ads.main2ActivityInterstitial ?: return false
        val installVersion = globalConfigStore.globalValue
        val range = interstitial.rangeLimits
        val limits = if (installVersion in range.minAppInstall..range.maxAppInstall) range else interstitial.defaultRangeLimits
        val banner = limits.homePageBanner
        val launchCount = launchCounterProvider.launchCounter
        return banner.isActive &&
            installVersion in banner.minAppInstall..banner.maxAppInstall &&
            launchCount in banner.minLaunchCount..banner.maxLaunchCount &&
            adCountStore.getDisplayState(AdFormat.BANNER, AdPeriod.DAY).count < banner.limitPerDay &&
            adCountStore.getDisplayState(AdFormat.BANNER, AdPeriod.WEEK).count < banner.limitPerWeek &&
            adCountStore.getDisplayState(AdFormat.BANNER, AdPeriod.MONTH).count < banner.limitPerMonth
    }
}
