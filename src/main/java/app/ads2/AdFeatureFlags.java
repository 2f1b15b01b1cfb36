/*
 * Answers which ad placements the current user qualifies for. Each check combines injected
 * sources: premium status, remote settings mapped to a UI model, install version, launch count,
 * and separate gates for audio rewarded, the second rewarded kind, interstitial and home banner.
 * canSeeEditAds is the top-level check: it needs a non-premium user and an active ads block in
 * remote settings, then defers to canSeeAnyAd, which passes as soon as any one placement is
 * allowed. The banner check reads min/max bounds from the same remote model and needs both
 * counters to fall inside them.
 */
package app.ads2;

import app.ads.config.AdsUiModel;
import app.ads.config.GlobalConfigStore;
import app.ads.config.RemoteSettingsUIMapper;
import app.ads.config.RemoteSettingsUIModel;
import app.ads4.InterstitialAdManager;
import app.common.RemoteSettingsProvider;
import app.common.RemoteSettingsReader;
import app.events.AdsEligibility;
import app.events.AppUtils;
import app.launch.LaunchCounterProvider;
import app.prefs.FeatureAvailability;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import homebanner.CanSeeHomeBannerUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AdFeatureFlags {
    /**
     * Bitwise OR of constants from the listed classes; changing any of them changes this value.
     */
    public static final int $stable = CanSeeHomeBannerUseCase.$stable
            | InterstitialAdGate.STABILITY | AdsEligibility.$stable
            | AudioRewardedGate.MAX_CAP | LaunchCounterProvider.$stable
            | GlobalConfigStore.DEFAULT_VALUE | FeatureAvailability.defaultSize
            | RemoteSettingsProvider.SCHEMA_VERSION | RemoteSettingsReader.SCHEMA_VERSION;
    private final RemoteSettingsReader appSettingsUseCase;
    private final RemoteSettingsProvider remoteSettingsUseCase;
    private final FeatureAvailability premiumUseCase;
    private final GlobalConfigStore installVersionUseCase;
    private final LaunchCounterProvider launchCountUseCase;
    private final AudioRewardedGate audioRewardedAdFlag;
    private final AdsEligibility belreNiaAdFlag;
    private final InterstitialAdGate interstitialUseCase;
    private final CanSeeHomeBannerUseCase homeBannerUseCase;

    public AdFeatureFlags(
            RemoteSettingsReader getAppSettingsUseCase,
            RemoteSettingsProvider getAppRemoteSettingsUseCase,
            FeatureAvailability isPremiumUseCase,
            GlobalConfigStore getAppInstallVersionUseCase,
            LaunchCounterProvider getLaunchCountUseCase,
            AudioRewardedGate audioRewardedAdFF,
            AdsEligibility belreNiaCountRewardedAdFF,
            InterstitialAdGate canSeeInterstitialUseCase,
            CanSeeHomeBannerUseCase canSeeHomePageBannerUserCase
    ) {
        Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
        Intrinsics.checkNotNullParameter(getAppRemoteSettingsUseCase, "getAppRemoteSettingsUseCase");
        Intrinsics.checkNotNullParameter(isPremiumUseCase, "isPremiumUseCase");
        Intrinsics.checkNotNullParameter(getAppInstallVersionUseCase, "getAppInstallVersionUseCase");
        Intrinsics.checkNotNullParameter(getLaunchCountUseCase, "getLaunchCountUseCase");
        Intrinsics.checkNotNullParameter(audioRewardedAdFF, "audioRewardedAdFF");
        Intrinsics.checkNotNullParameter(belreNiaCountRewardedAdFF, "belreNiaCountRewardedAdFF");
        Intrinsics.checkNotNullParameter(canSeeInterstitialUseCase, "canSeeInterstitialUseCase");
        Intrinsics.checkNotNullParameter(
                canSeeHomePageBannerUserCase,
                "canSeeHomePageBannerUserCase"
        );

        this.appSettingsUseCase = getAppSettingsUseCase;
        this.remoteSettingsUseCase = getAppRemoteSettingsUseCase;
        this.premiumUseCase = isPremiumUseCase;
        this.installVersionUseCase = getAppInstallVersionUseCase;
        this.launchCountUseCase = getLaunchCountUseCase;
        this.audioRewardedAdFlag = audioRewardedAdFF;
        this.belreNiaAdFlag = belreNiaCountRewardedAdFF;
        this.interstitialUseCase = canSeeInterstitialUseCase;
        this.homeBannerUseCase = canSeeHomePageBannerUserCase;
    }

    /**
     * Returns false for premium users. It also returns false whenever remote settings, their
     * mapped UI model or its ads block is missing, since isActive then keeps its false default.
     */
    public final boolean canSeeEditAds() {
        // premium user cannot see ads
        boolean isPremium = this.premiumUseCase.isAvailable();
        if (isPremium) {
            return false;
        }

        // Check remote settings to see if ads feature is active
        boolean isActive = false;
        RemoteSettings remoteSettings = this.appSettingsUseCase.getRemoteSettings();
        AdsUiModel ads;
        if (remoteSettings != null) {
            RemoteSettingsUIModel uiModel =
                    RemoteSettingsUIMapper.toRemoteSettingsUIModel(remoteSettings);
            ads = uiModel != null ? uiModel.getAdsV2UIModel() : null;
        } else {
            ads = null;
        }

        if (ads != null) {
            isActive = ads.isActive();
        }
        if (!isActive) {
            return false;
        }

        // if all these are passed then check if we can see any ads
        boolean canSee = canSeeAnyAd();
        return canSee;

    }

    /**
     * Checks run in a fixed order and stop at the first that passes, so later sources are not
     * queried once an earlier one allows ads. Returns false only if all five refuse.
     */
    public final boolean canSeeAnyAd() {
        // check for audio rewarded ads flag
        boolean canSeeAudRewardedAd = canSeeAudioRewarded();
        if (canSeeAudRewardedAd) {
            return true;
        }

        // check for breath work rewarded ads flag
        boolean canSeeBelreNiaRewardedAd = this.belreNiaAdFlag.isEnabled();
        // Reads belreNiaAdFlag directly, the same source as canSeeBelreNiaRewarded.
        if (canSeeBelreNiaRewardedAd) {
            return true;
        }

        // check for banner ads flag
        boolean canSeeBanner = canSeeBannerByInstallAndLaunch();
        if (canSeeBanner) {
            return true;
        }

        // check for interstitial ads flag
        boolean canSeeInterstitial = canSeeInterstitial(InterstitialAdManager.AdOrigin.DEFAULT);
        if (canSeeInterstitial) {
            return true;
        }

        // check for home banner ads flag
        boolean canSeeHomeBanner = this.homeBannerUseCase.canSee();
        if (canSeeHomeBanner) {
            return true;
        }

        return false;
    }

    /**
     * A direct read of the audio rewarded gate; no premium or remote-settings check is applied
     * here.
     */
    public final boolean canSeeAudioRewarded() {
        return this.audioRewardedAdFlag.isAudioRewardedAllowed();
    }

    /**
     * Delegates to the interstitial gate for the given origin; type must not be null.
     */
    public final boolean canSeeInterstitial(InterstitialAdManager.AdOrigin type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.interstitialUseCase.shouldShowInterstitial(type);
    }

    /**
     * Also a direct gate read, with no premium check of its own.
     */
    public final boolean canSeeBelreNiaRewarded() {
        return this.belreNiaAdFlag.isEnabled();
    }


    /**
     * Repeats the premium check because this method is public and can be called on its own, not
     * only through canSeeAnyAd.
     */
    public final boolean canSeeBannerByInstallAndLaunch() {
        // premium user cannot see ads
        boolean isPremium = this.premiumUseCase.isAvailable();
        if (isPremium) {
            return false;
        }

        // Both counters are read before remote settings, even when missing settings will make the
        // result false.
        int installVersionCount = this.installVersionUseCase.getGlobalValue();
        int launchCountCount = this.launchCountUseCase.getLaunchCounter();

        // check remote settings
        RemoteSettings remoteSettings = this.appSettingsUseCase.getRemoteSettings();
        if (remoteSettings != null) {
            RemoteSettingsUIModel uiModel =
                    RemoteSettingsUIMapper.toRemoteSettingsUIModel(remoteSettings);

            if (uiModel != null) {
                AdsUiModel adsV2UiModel = uiModel.getAdsV2UIModel();

                // Create log message
                String logMsg = "editBWBannerMinAppInstall: " + adsV2UiModel.getEditBWBannerMinAppInstall()
                        + ", editBWBannerMaxAppInstall: " + adsV2UiModel.getEditBWBannerMaxAppInstall()
                        + ", editBWBannerMinLaunchCount: " + adsV2UiModel.getEditBWBannerMinLaunchCount()
                        + ", editBWBannerMaxLaunchCount: " + adsV2UiModel.getEditBWBannerMaxLaunchCount();

                // log the message
                AppUtils.helper.log(logMsg, "ads");

                // check the install version range
                boolean canSeeBannerByInstall = installVersionCount <= adsV2UiModel.getEditBWBannerMaxAppInstall()
                        && adsV2UiModel.getEditBWBannerMinAppInstall() <= installVersionCount;

                if (!canSeeBannerByInstall) {
                    return false;
                }

                // check for launch count
                boolean canSeeBannerByLaunch = launchCountCount <= adsV2UiModel.getEditBWBannerMaxLaunchCount()
                        && adsV2UiModel.getEditBWBannerMinLaunchCount() <= launchCountCount;


                if (!canSeeBannerByLaunch) {
                    return false;
                }

                return true;
            }
        }
        // Without remote settings or a mapped UI model, the banner is never allowed.
        return false;
    }

    /**
     * Home banner eligibility is decided entirely by its own use case.
     */
    public final boolean canSeeHomeBanner() {
        return this.homeBannerUseCase.canSee();
    }
}
