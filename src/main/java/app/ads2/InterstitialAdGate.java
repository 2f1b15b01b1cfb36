/*
 * Decides whether an interstitial may show for an origin, using remote settings, premium status,
 * launch count, stored display counts and the time since the last interstitial.
 * shouldShowInterstitial returns false early on premium or any missing settings layer. It then
 * picks a limits block by app version and checks the daily, weekly and monthly counts plus the
 * per-origin switch. Those results are ANDed with the config's active flag, the launch-count
 * range, the minimum interval and a daily count cap. Each decision is logged with its inputs under
 * the tag InterstitialFF.
 */
package app.ads2;

import android.app.Application;

import app.ads.config.AdsUiModel;
import app.ads.config.GlobalConfigStore;
import app.ads.config.LimitsUiModel;
import app.ads.config.Main2ActivityInterstitial;
import app.ads.config.RemoteSettingsUIMapper;
import app.ads.config.RemoteSettingsUIModel;
import app.ads3.AdCountStore;
import app.ads3.AdFormat;
import app.ads3.AdPeriod;
import app.ads4.InterstitialAdManager.AdOrigin;
import app.common.RemoteSettingsReader;
import app.events.AppUtils;
import app.launch.LaunchCounterProvider;
import app.prefs.FeatureAvailability;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class InterstitialAdGate {
    public static final int STABILITY = 8;

    private final RemoteSettingsReader appSettingsUseCase;
    private final FeatureAvailability             premiumUseCase;
    private final GlobalConfigStore appInstallVersionUseCase;
    private final LaunchCounterProvider                getLaunchCountUseCase;
    private final Application application;
    private final AdCountStore adsDataRepository;

    public InterstitialAdGate(
            RemoteSettingsReader getAppSettingsUseCase,
            FeatureAvailability isPremiumUseCase,
            GlobalConfigStore getAppInstallVersionUseCase,
            LaunchCounterProvider getLaunchCountUseCase,
            Application application,
            AdCountStore adsDataRepository
    ) {
        this.appSettingsUseCase = getAppSettingsUseCase;
        this.premiumUseCase = isPremiumUseCase;
        this.appInstallVersionUseCase = getAppInstallVersionUseCase;
        this.getLaunchCountUseCase = getLaunchCountUseCase;
        this.application = application;
        this.adsDataRepository = adsDataRepository;
    }

    /**
     * Selects effective interstitial limits based on the current app version.
     */
    private LimitsUiModel selectLimits(int appVersion, Main2ActivityInterstitial config) {
        // Inclusive range: with min 100 and max 200, version 150 or 200 selects rangeLimits, while
        // 250 falls back to defaultLimits.
        boolean goodVersion =
                appVersion <= config.getRangeLimits().getMaxAppInstall() &&
                        config.getRangeLimits().getMinAppInstall() <= appVersion;

        LimitsUiModel rangeLimits = config.getRangeLimits();
        LimitsUiModel defaultLimits = config.getDefaultRangeLimits();

        return goodVersion ?
                rangeLimits : defaultLimits;
    }

    private boolean isPageEnabled(AdOrigin page, LimitsUiModel adsUiModel) {
        // Five origins map to their own switch in the limits; every other origin, such as DEFAULT,
        // is always enabled.
        switch (page) {
            case MAIN_ACTIVITY_POST_BW:
                return adsUiModel.isPostBwSession();
            case MAIN_ACTIVITY_IMAGE_CHOICE:
                return adsUiModel.isPostImageSelection();
            case MAIN_ACTIVITY_AUDIO_CHOICE:
                return adsUiModel.isPostAudioSelection();
            case REMINDER_UPDATE:
                return adsUiModel.isPostReminderUpdate();
            case MAIN_ACTIVITY_EDIT_BW_COME_BACK:
                return adsUiModel.isPostEditBwActivityComeBack();
            default:
                return true;
        }
    }


    public final boolean isWithinInterstitialLimits(LimitsUiModel limits, AdOrigin page) {
        // Each count is read fresh from the store for the interstitial format.
        int dailyCount = this.adsDataRepository.getDisplayState(AdFormat.INTERSTITIAL, AdPeriod.DAY).getCount();
        int weeklyCount = this.adsDataRepository.getDisplayState(AdFormat.INTERSTITIAL, AdPeriod.WEEK).getCount();
        int monthlyCount = this.adsDataRepository.getDisplayState(AdFormat.INTERSTITIAL, AdPeriod.MONTH).getCount();

        boolean isPageEnabled = isPageEnabled(page, limits);

        // Strict less-than: with limitPerDay 3, a daily count of 3 blocks. A limit of 0 blocks for
        // any count of 0 or more.
        return dailyCount < limits.getLimitPerDay() &&
                weeklyCount < limits.getLimitPerWeek() &&
                monthlyCount < limits.getLimitPerMonth() &&
                isPageEnabled;
    }


    public final long elapsedSince(long timestamp) {
        // Negative if the stored timestamp lies in the future, which then fails any positive
        // interval.
        return System.currentTimeMillis() - timestamp;
    }

    /** Gate a full interstitial per type, flags, counters, and install/launch constraints. */
    public final boolean shouldShowInterstitial(AdOrigin type) {
        // Premium short-circuits before any settings or counters are read.
        if (premiumUseCase.isAvailable()) {
            return false;
        }
        AdFormat format = AdFormat.INTERSTITIAL;
        var appSettings = appSettingsUseCase.getRemoteSettings();
        if (appSettings == null) return false;

        RemoteSettingsUIModel uiModel = RemoteSettingsUIMapper.toRemoteSettingsUIModel(
                appSettings
        );
        if (uiModel == null) return false;
        AdsUiModel adsUi = uiModel.getAdsV2UIModel();
        if (adsUi == null) return false;
        Main2ActivityInterstitial config = adsUi.getMain2ActivityInterstitial();
        if (config == null) return false;

        // Today's count from getTodayCount, which the final gate requires to be below 3.
        int appOpenCount = adsDataRepository.getTodayCount();
        int dailyCount = adsDataRepository.getDisplayState(format, AdPeriod.DAY).getCount();
        int weeklyCount = adsDataRepository.getDisplayState(format, AdPeriod.WEEK).getCount();
        int monthlyCount = adsDataRepository.getDisplayState(format, AdPeriod.MONTH).getCount();
        int appVersion = appInstallVersionUseCase.getGlobalValue();
        int launchCount = getLaunchCountUseCase.getLaunchCounter();

        // The settings are fetched and mapped a second time. Only the ads model's isActive is
        // taken from this copy; the config and limits come from the first.
        var currentAppSettings = appSettingsUseCase.getRemoteSettings();
        if (currentAppSettings == null) return false;

        var currentAppSettingsUIModel = RemoteSettingsUIMapper.toRemoteSettingsUIModel(
                currentAppSettings
        );
        if (currentAppSettingsUIModel == null) return false;

        if (!currentAppSettingsUIModel.getAdsV2UIModel().isActive()) return false;

        LimitsUiModel interFF = selectLimits(appVersion, config);
        long currentTimestamp = adsDataRepository.getTimestamp();
        // Minutes to milliseconds: an interval of 5 gives 300000 ms.
        long intervalInMillis = TimeUnit.MINUTES.toMillis(interFF.getIntervalBetweenAdsInMinutes());
        long elapsedTime = elapsedSince(currentTimestamp);

        // Measured from the timestamp AdsOrchestrator stores when an interstitial is shown. It is
        // strict, so exactly 300000 ms elapsed against a 5-minute interval still blocks.
        var installDateDurationPassed = elapsedTime > intervalInMillis;
        var interstitialLimitPassed = isWithinInterstitialLimits(interFF, type);

        // The decision that follows needs config.isActive, the count limits with the origin
        // switch, launch count within the inclusive config range, the elapsed interval and fewer
        // than 3 today. appVersion affects it only through selectLimits; the config's own install
        // bounds are logged but not gated.
        String debugInfo = StringsKt.trimIndent("\n            Debug Information:\n            ---------------------------\n             appVersion = "
                + appVersion + "\n            launchCount = " + launchCount + "\n            appSettings = "
                + currentAppSettingsUIModel + "\n            belreNiaRewardedFF.isActive = " + config.isActive()
                + "\n            interFF.delayBetweenAdsInMinutes = " + interFF.getIntervalBetweenAdsInMinutes()
                + "\n            \"Temps écoulé sec : " + elapsedTime / 1000
                + "s / Durée requise sec : " + intervalInMillis / 1000
                + "s\"\n            interFF.maxAppInstall = " + config.getMaxAppInstall()
                + "\n            interFF.minLaunchCount = " + config.getMinLaunchCount()
                + "\n            interFF.maxLaunchCount = " + config.getMaxLaunchCount()
                + "\n           \n            installDateDurationPassed = " + installDateDurationPassed
                + "\n            dailyClicks = " + appOpenCount
                + "\n\n         \n            dailyCount = " + dailyCount + " - " + interFF.getLimitPerDay()
                + "\n            weeklyCount = " + weeklyCount + " - " + interFF.getLimitPerWeek()
                + "\n             monthlyCount = " + monthlyCount + "- " + interFF.getLimitPerMonth()
                + "\n            \n            ---------------------------\n        ");

        // Gate evaluation with interstitial-specific caps
        var isEnable =
                config.isActive() &&
                        interstitialLimitPassed &&
                        launchCount >= config.getMinLaunchCount() &&
                        launchCount <= config.getMaxLaunchCount() &&
                        installDateDurationPassed &&
                        appOpenCount < 3 // cap daily clicks
                ;

        String logMsg = "enabled: " + isEnable + " - " + debugInfo;
        String tag = "InterstitialFF";
        AppUtils.helper.log(logMsg, tag);

        return isEnable;
    }
}
