/*
 * Decides whether audio rewarded ads may show. Premium users get false, as do missing or
 * unmappable remote settings. Otherwise the audio rewarded flags from the mapped settings are
 * checked against the global value read as appVersion, the launch count and the time since the
 * package was first installed. Every input and flag value is logged under the tag Ads before the
 * combined result is returned.
 */
package app.ads2;

import android.app.Application;

import app.ads.config.GlobalConfigStore;
import app.ads.config.RemoteSettingsUIMapper;
import app.common.RemoteSettingsReader;
import app.events.AppUtils;
import app.launch.LaunchCounterProvider;
import app.prefs.FeatureAvailability;

import kotlin.text.StringsKt;

public final class AudioRewardedGate {
    private final Application application;
    public final static int MAX_CAP = 8;

    private final RemoteSettingsReader appSettingsUseCase;
    private final FeatureAvailability             premiumUseCase;
    private final GlobalConfigStore appInstallVersionUseCase;
    private final LaunchCounterProvider                getLaunchCountUseCase;

    public AudioRewardedGate(
            RemoteSettingsReader getAppSettingsUseCase,
            FeatureAvailability isPremiumUseCase,
            GlobalConfigStore getAppInstallVersionUseCase,
            LaunchCounterProvider getLaunchCountUseCase,
            Application application
    ) {
        this.application = application;

        this.appSettingsUseCase = getAppSettingsUseCase;
        this.premiumUseCase = isPremiumUseCase;
        this.appInstallVersionUseCase = getAppInstallVersionUseCase;
        this.getLaunchCountUseCase = getLaunchCountUseCase;
    }

    /** @return true if audio rewarded may show now under current flags and gating. */
    public final boolean isAudioRewardedAllowed() {
        // Policy: premium users do not see any ads
        if (premiumUseCase.isAvailable()) return false;

        // These are read before the settings null checks, so they are fetched even when the method
        // then returns false.
        int appVersion = appInstallVersionUseCase.getGlobalValue();
        int launchCount = getLaunchCountUseCase.getLaunchCounter();
        var appSettings = appSettingsUseCase.getRemoteSettings();
        // A null at either settings stage means no ad, never an exception.
        if (appSettings == null) return false;

        var appSettingsUIModel = RemoteSettingsUIMapper.toRemoteSettingsUIModel(
                appSettings
        );
        if (appSettingsUIModel == null) return false;

        var audioRewardedFF = appSettingsUIModel.getAdsV2UIModel().getAudioRewarded();

        // A new reader per call; a package-not-found error surfaces as an unchecked throw out of
        // this method.
        InstallDateReader installDateReader = new InstallDateReader();
        var installDateInMillis = installDateReader.getInstallTime(application.getApplicationContext());

        // Uses >=, so an install age exactly equal to the minimum passes, whereas
        // InterstitialAdGate's interval check needs strictly more.
        var installDateDurationPassed = new TimeElapsedChecker().hasIntervalElapsed(installDateInMillis, audioRewardedFF.getMinAppInstallDurationMs());

        String debugInfo = StringsKt.trimIndent("\n            Debug Information:\n            ---------------------------\n             appVersion = "
                + appVersion + "\n            launchCount = " + launchCount + "\n            appSettings = " + appSettingsUIModel
                + "\n            audioRewardedFF.isActive = " + audioRewardedFF.isActive()
                + "\n            audioRewardedFF.minAppInstallDurationMs = " + audioRewardedFF.getMinAppInstallDurationMs()
                + "\n            audioRewardedFF.maxAppInstall = " + audioRewardedFF.getMaxAppInstall()
                + "\n            audioRewardedFF.minLaunchCount = " + audioRewardedFF.getMinLaunchCount()
                + "\n            audioRewardedFF.maxLaunchCount = " + audioRewardedFF.getMaxLaunchCount()
                + "\n            installDateInMillis = " + installDateInMillis + "\n            oneDayHasPassed = " + installDateDurationPassed
                + "\n            ---------------------------\n        ");
        // The gate below treats both ranges as inclusive: with minLaunchCount 3 and maxLaunchCount
        // 10, launch counts 3 and 10 pass and 11 fails; appVersion is bounded the same way by
        // minAppInstall and maxAppInstall.
        AppUtils.helper.log(debugInfo, "Ads");

        // Gate evaluation
        return audioRewardedFF.isActive() &&
                appVersion >= audioRewardedFF.getMinAppInstall() &&
                appVersion <= audioRewardedFF.getMaxAppInstall() &&
                launchCount >= audioRewardedFF.getMinLaunchCount() &&
                launchCount <= audioRewardedFF.getMaxLaunchCount() &&
                installDateDurationPassed;
    }
}
