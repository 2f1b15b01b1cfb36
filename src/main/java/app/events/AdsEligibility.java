/*
 * Gates the breath-work count rewarded ad behind a fixed sequence of checks. isEnabled first
 * rejects premium users and missing settings. It then maps the remote settings to a UI model and
 * requires the ads-v2 block to be active. The rewarded entry's own rules come last: an active
 * flag, an inclusive install-version range, an inclusive launch-count range and a minimum install
 * age in days. Nothing is cached, so each call queries the injected providers again and recomputes
 * the answer.
 */
package app.events;

import android.app.Application;
import android.content.Context;

import app.ads.config.BelreNiaCountRewarded;
import app.ads.config.GlobalConfigStore;
import app.ads.config.RemoteSettingsUIMapper;
import app.ads.config.RemoteSettingsUIModel;
import app.ads2.AdsTimeUtils;
import app.ads2.InstallDateReader;
import app.common.RemoteSettingsReader;
import app.launch.LaunchCounterProvider;
import app.prefs.FeatureAvailability;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import java.util.concurrent.TimeUnit;

/**
 * Decides whether breath-work count rewarded ads are enabled, from premium status, remote settings, install
 * version, launch count and install age.
 */
public final class AdsEligibility {
    public static final int $stable = 8;

    /**
     * Providers injected at construction. Each isEnabled call reads them anew, so the result
     * follows their current values.
     */
    private final RemoteSettingsReader appSettingsUseCase;
    private final FeatureAvailability premiumUseCase;
    private final GlobalConfigStore installVersionUseCase;
    private final LaunchCounterProvider launchCountUseCase;
    private final Application application;

    public AdsEligibility(
            RemoteSettingsReader getAppSettingsUseCase,
            FeatureAvailability isPremiumUseCase,
            GlobalConfigStore getAppInstallVersionUseCase,
            LaunchCounterProvider getLaunchCountUseCase,
            Application application) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAppInstallVersionUseCase, "getAppInstallVersionUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getLaunchCountUseCase, "getLaunchCountUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");

        this.appSettingsUseCase = getAppSettingsUseCase;
        this.premiumUseCase = isPremiumUseCase;
        this.installVersionUseCase = getAppInstallVersionUseCase;
        this.launchCountUseCase = getLaunchCountUseCase;
        this.application = application;
    }

    /**
     * The first failing check returns false: premium, then null settings, then a null mapped
     * model, then an inactive ads-v2 block. These early returns skip the debug log, which is only
     * written on the path that reaches the end.
     */
    public final boolean isEnabled() {
        if (this.premiumUseCase.isAvailable()) {
            return false;
        }

        final int appVersion = this.installVersionUseCase.getGlobalValue();
        int launchCount = this.launchCountUseCase.getLaunchCounter();

        RemoteSettings remoteSettings = this.appSettingsUseCase.getRemoteSettings();

        if (remoteSettings == null) {
            return false;
        }

        RemoteSettingsUIModel remoteSettingsUIModel =
                RemoteSettingsUIMapper.toRemoteSettingsUIModel(remoteSettings);

        if (remoteSettingsUIModel == null) {
            return false;
        }

        if (!remoteSettingsUIModel.getAdsV2UIModel().isActive()) {
            return false;
        }

        BelreNiaCountRewarded audioRewardedFF =
                remoteSettingsUIModel.getAdsV2UIModel().getBreathWordCountRewarded();

        InstallDateReader installDateUseCase = new InstallDateReader();
        Context context = this.application.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "application.applicationContext");

        // The install-age gate is computed before the feature's active flag is checked, so the
        // install time is read even when the feature is off. Example: minAppInstallDurationDays 3
        // becomes 3 × 86,400,000 = 259,200,000 ms, passed to isDurationReached as the threshold.
        final long installDateInMillis = installDateUseCase.getInstallTime(context);
        boolean installDateDurationPassed = AdsTimeUtils.INSTANCE.isDurationReached(
                installDateInMillis,
                TimeUnit.DAYS.toMillis((long) audioRewardedFF.getMinAppInstallDurationDays())
        );

        Boolean belreNiaRewardedFFIsActive = audioRewardedFF.isActive();
        Integer audioRewardedFFMinAppInstallDurationMs = audioRewardedFF.getMinAppInstallDurationDays();
        Integer audioRewardedFFMaxAppInstall = audioRewardedFF.getMaxAppInstall();
        Integer audioRewardedFFMinLaunchCount = audioRewardedFF.getMinLaunchCount();
        Integer audioRewardedFFMaxLaunchCount = audioRewardedFF.getMaxLaunchCount();

        // This text is built on every call that gets this far, whether or not the result is true.
        // trimIndent strips the shared leading whitespace so the block logs flush-left.
        String debugInfo = kotlin.text.StringsKt.trimIndent(
                "\n            Debug Information:\n            ---------------------------\n             appVersion = " + appVersion + "\n            launchCount = " + launchCount + "\n            appSettings = " + remoteSettingsUIModel + "\n            belreNiaRewardedFF.isActive = " + belreNiaRewardedFFIsActive + "\n            audioRewardedFF.minAppInstallDurationMs = " + audioRewardedFFMinAppInstallDurationMs + "\n            audioRewardedFF.maxAppInstall = " + audioRewardedFFMaxAppInstall + "\n            audioRewardedFF.minLaunchCount = " + audioRewardedFFMinLaunchCount + "\n            audioRewardedFF.maxLaunchCount = " + audioRewardedFFMaxLaunchCount + "\n            installDateInMillis = " + installDateInMillis + "\n            installDateDurationPassed = " + installDateDurationPassed + "\n            ---------------------------\n        "
        );

        boolean enabled = false;

        // Both ranges are inclusive at each end. Example: min/max install 10/20 with appVersion 20
        // passes, but min/max launch 3/50 with launchCount 2 fails even when the install age has
        // passed.
        if (audioRewardedFF.isActive()) {
            int minAppInstall = audioRewardedFF.getMinAppInstall();
            int maxAppInstall = audioRewardedFF.getMaxAppInstall();
            boolean inRange = minAppInstall <= appVersion && appVersion <= maxAppInstall;

            if (inRange) {
                int minLaunchCount = audioRewardedFF.getMinLaunchCount();
                int maxLaunchCount = audioRewardedFF.getMaxLaunchCount();
                inRange = minLaunchCount <= launchCount && launchCount <= maxLaunchCount;

                if (inRange && installDateDurationPassed) {
                    enabled = true;
                }
            }
        }

        AppUtils.Companion.logDebug("enabled: " + enabled + " - " + debugInfo, "Ads");
        return enabled;
    }
}
