/*
 * Fronts the ad stack for screens. Each canShow check ANDs a feature flag with the consent
 * manager's canShowAds, and short-circuits so consent is read only when the flag allows. The show
 * and load methods delegate to the coordinator, some behind those checks and some without any.
 * Consent requests are asynchronous: their callbacks either read canRequestAds once or register an
 * observer that keeps forwarding consent Booleans. Banner impressions and shown interstitials
 * update the count store, which also keeps the last interstitial timestamp. The static flags
 * interstitialShowing and sessionRunning are process-wide and shared by every instance and the
 * Companion.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads3.AdCountStore;
import app.ads3.AdCoordinator;
import app.ads3.AdFormat;
import app.ads3.AdPeriod;
import app.ads4.BannerPlacement;
import app.ads4.InterstitialAdManager.AdOrigin;
import consent.ConsentManager;

import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded.AudioRewardAds;
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.BelreNiaRewardEligibility;
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdsOrchestrator {
    /**
     * Gives Companion-style access to the static interstitialShowing flag by forwarding to the
     * static getter and setter below.
     */
    public static final Companion Companion = new Companion(null);
    public static final int MAX_CACHED_ADS = 8;

    private final ConsentManager consentManager;
    private final AdFeatureFlags adsFeatureFlag;
    private final Application application;
    private final AdCoordinator rewardedAdManager;
    private final BelreNiaRewardEligibility canAddBreathWorksWithAdditionalUseCase;
    private final RewardAdsBelreNiaCountMigrator rewardedBreathWordCountRepository;
    private final AudioRewardAds audioRewardedOrchestrator;
    private final AdCountStore adsDataRepository;
    /**
     * Not a constructor parameter: every instance logs through the same AdLogger singleton.
     */
    private final AdLogger logger;

    public AdsOrchestrator(ConsentManager consentManager,
                           AdFeatureFlags adsFeatureFlag,
                           Application application,
                           AdCoordinator rewardedAdManager,
                           BelreNiaRewardEligibility canAddBreathWorksWithAdditionalUseCase,
                           RewardAdsBelreNiaCountMigrator rewardedBreathWordCountRepository,
                           AudioRewardAds audioRewardedOrchestrator,
                           AdCountStore adsDataRepository) {
        // Each checkNotNullParameter throws a NullPointerException naming the parameter, so a null
        // argument fails before any field is assigned.
        Intrinsics.checkNotNullParameter(consentManager, "consentManager");
        Intrinsics.checkNotNullParameter(adsFeatureFlag, "adsFeatureFlag");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(rewardedAdManager, "rewardedAdManager");
        Intrinsics.checkNotNullParameter(canAddBreathWorksWithAdditionalUseCase, "canAddBreathWorksWithAdditionalUseCase");
        Intrinsics.checkNotNullParameter(rewardedBreathWordCountRepository, "rewardedBreathWordCountRepository");
        Intrinsics.checkNotNullParameter(audioRewardedOrchestrator, "audioRewardedOrchestrator");
        Intrinsics.checkNotNullParameter(adsDataRepository, "adsDataRepository");
        this.consentManager = consentManager;
        this.adsFeatureFlag = adsFeatureFlag;
        this.application = application;
        this.rewardedAdManager = rewardedAdManager;
        this.canAddBreathWorksWithAdditionalUseCase = canAddBreathWorksWithAdditionalUseCase;
        this.rewardedBreathWordCountRepository = rewardedBreathWordCountRepository;
        this.audioRewardedOrchestrator = audioRewardedOrchestrator;
        this.adsDataRepository = adsDataRepository;
        this.logger = AdLogger.INSTANCE;
    }

    /** Exposes show of rewarded ad. */
    public final void showRewardedAd(Activity activity, Function1<? super Boolean, Unit> onUserEvent, Function1<? super Boolean, Unit> onFullScreenEvent) {
        // Unlike showAdOfType, this applies no flag or consent check and hands both callbacks
        // straight to showRewardedAlt.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onUserEvent, "onUserEvent");
        Intrinsics.checkNotNullParameter(onFullScreenEvent, "onFullScreenEvent");
        rewardedAdManager.showRewardedAlt(activity, onUserEvent, onFullScreenEvent);
    }

    /** Shows an interstitial of [type] if allowed. */
    public final void showAdOfType(Activity activity, AdOrigin type, Function1 onAdEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onAdEvent, "onAdEvent");
        // When the gate fails, nothing is shown and onAdEvent is never invoked, so callers get no
        // signal.
        if (canShowAdType(type)) rewardedAdManager.showInterstitial(activity, type, onAdEvent);
    }

    /** Displays the consent form for privacy options. */
    public final void showPrivacyOptions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        consentManager.showPrivacyOptionsForm(activity);
    }

    /**
     * Delegates entirely to the count store's recordShow.
     */
    public final void clearAdsData() { adsDataRepository.recordShow(); }

    /** Unlocks the given audio. */
    public final void unlockAudioTrack(String audioId) {
        Intrinsics.checkNotNullParameter(audioId, "audioId");
        audioRewardedOrchestrator.saveAudioReward(audioId);
    }

    /** @return whether BW rewarded ads are enabled. */
    public final boolean isAdsEnabled() { return adsFeatureFlag.canSeeBelreNiaRewarded(); }

    /**
     * JVM form of a suspending call: the continuation is passed through, so the returned Object is
     * either the Boolean result or the coroutine suspension marker.
     */
    public final Object canAddBreathWorks(Continuation<? super Boolean> $completion) {
        return canAddBreathWorksWithAdditionalUseCase.isEligible($completion);
    }

    /** Resolves consent, then invokes [canSeeAds]. */
    public final void checkCanSeeAds(Activity activity, Function1<? super Boolean, Unit> canSeeAds) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(canSeeAds, "canSeeAds");
        // With the edit-ads flag off, the callback runs synchronously with false and no consent
        // request is made. Otherwise the answer arrives later through CanSeeAdsCallback, which
        // reads canRequestAds.
        if (!adsFeatureFlag.canSeeEditAds()) { canSeeAds.invoke(false); return; }
        consentManager.requestConsent(activity, false, true, new CanSeeAdsCallback(canSeeAds, this));
    }

    /** @return true if banner may show under current flags/consent. */
    public final boolean canShowBanner(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Short-circuit order means consent is only read when the banner flag allows it.
        return adsFeatureFlag.canSeeBannerByInstallAndLaunch() && consentManager.canShowAds(activity);
    }

    /** @return true if rewarded may show under current flags/consent. */
    public final boolean canShowRewarded(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Uses the audio rewarded flag, not the belrenia one that isAdsEnabled and canShowAdsNow
        // read.
        return (adsFeatureFlag.canSeeAudioRewarded() && consentManager.canShowAds(activity));
    }

    /** @return true if interstitial of [type] may show under current flags/consent. */
    public final boolean canShowAdType(AdOrigin type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Consent is read with the application rather than an activity, so this works without a
        // screen; showDefaultAd relies on that.
        return (adsFeatureFlag.canSeeInterstitial(type) && consentManager.canShowAds(application));
    }

    /** @return true if ads can show now. */
    public final boolean canShowAdsNow() {
        // The flag is checked first, so consent is not read at all when rewarded belrenia ads
        // are off.
        if (!adsFeatureFlag.canSeeBelreNiaRewarded()) return false;
        // The application context is used, so no activity is needed here.
        Context appCtx = application.getApplicationContext();
        return consentManager.canShowAds(appCtx);
    }

    /** @return max custom BW count from rewarded repository. */
    public final int getRewardedBelreNiaCount() { return rewardedBreathWordCountRepository.getMaxCustomBelreNiaCount(); }
    /** @return unlocked audio list. */
    public final List getAudioRewardedList() { return audioRewardedOrchestrator.getRewardedAudioList(); }

    // ===== Events & trackers =====
    /** Tracks banner events. */
    public final void onBannerEvent(BannerPlacement bannerType, AdsEvent event) {
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ImpressionEvent is acted on; any other AdsEvent subtype is ignored.
        if (event instanceof AdsEvent.ImpressionEvent) { onBannerImpression(bannerType); }
    }

    /** Tracks banner impressions. */
    public final void onBannerImpression(BannerPlacement bannerType) {
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        // An impression resets the banner periods in the count store.
        markBannerShown();
    }

    /** Tracks interstitial shown. */
    public final void onInterstitialShown(AdOrigin type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Clears the shared static flag before recording, so Companion.isInterstitialShowing
        // reports false once this runs.
        interstitialShowing = false;
        markInterstitialShown();
        logger.logAdEvent("inter shown -> " + type.name());
        // The monthly count is read after markInterstitialShown, so it reflects the store's state
        // after the timestamp write and the period reset.
        logger.logInterMonthly("monthly inter Ads shown " + adsDataRepository.getDisplayState(AdFormat.INTERSTITIAL, AdPeriod.MONTH).getCount());
    }

    /** Loads a rewarded ad for [activity]. */
    public final void showAppOpenAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Calls loadRewardedWithoutConsent on the coordinator, with no flag or consent check in
        // this method.
        rewardedAdManager.loadRewardedWithoutConsent(activity);
    }

    /** Shows a default interstitial if allowed. */
    public final void showDefaultAd(Function1 onAdEvent) {
        Intrinsics.checkNotNullParameter(onAdEvent, "onAdEvent");
        // Gated like showAdOfType with the DEFAULT origin, but it calls preloadInterstitial, which
        // takes no activity.
        if (canShowAdType(AdOrigin.DEFAULT)) rewardedAdManager.preloadInterstitial(onAdEvent);
    }

    /** @return whether ads UI setting is enabled. */
    public final boolean isAdsSettingEnabled() { return adsFeatureFlag.canSeeHomeBanner(); }

    /** Resolves whether the privacy settings button should be shown. */
    public final void shouldSeeSettingsPrivacyButton(Activity activity, Function1<? super Boolean, Unit> shouldSeeButton) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(shouldSeeButton, "shouldSeeButton");
        // Same shape as checkCanSeeAds, but requestConsent gets false for both flags. The answer
        // comes from an observer that observeConsentChanges registers, so shouldSeeButton can be
        // invoked more than once.
        if (!adsFeatureFlag.canSeeEditAds()) { shouldSeeButton.invoke(false); return; }
        consentManager.requestConsent(activity, false, false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                // The int status is passed along, but the button decision comes from the Booleans
                // the consent observer emits.
                onConsentUpdated(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            public final void onConsentUpdated(int it) {
                AdsOrchestrator.observeConsentChanges(AdsOrchestrator.this, shouldSeeButton, it);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final boolean isInterstitialShowing() {
            return AdsOrchestrator.getInterstitialShowing();
        }

        public final void setInterstitialShowing(boolean z) {
            AdsOrchestrator.setInterstitialShowing(z);
        }
    }

    /**
     * Static, so the flag is shared by every AdsOrchestrator instance and lives for the whole
     * process.
     */
    private static boolean interstitialShowing = false;
    /** Accessor for interstitial-showing flag. */
    public static final boolean getInterstitialShowing() { return interstitialShowing; }
    public static final void setInterstitialShowing(boolean v) { interstitialShowing = v; }
    /** Set once a breathing session has been recorded in this process. */
    private static boolean sessionRunning = false;
    /**
     * Only changes when a caller sets it; canShowAppOpen just reads it back.
     */
    public static final void setSessionRunning(boolean v) { sessionRunning = v; }
    /** True once a breathing session has been recorded in this process: Main2 then shows its ad on resume. */
    public static final boolean canShowAppOpen() { return sessionRunning; }

    public static final void observeConsentChanges(AdsOrchestrator ads, Function1<? super Boolean, Unit> onConsentUpdated, int status) {
        // Public entry point used by the privacy-button consent callback.
        observeConsentInternal(ads, onConsentUpdated, status);
    }

    /** Invokes [onConsentUpdated] with current consent state. */
    public static final void invokeWithConsent(Function1<? super Boolean, Unit> onConsentUpdated, AdsOrchestrator ads, int consentStatus) {
        // Public entry point used by CanSeeAdsCallback.
        dispatchConsent(onConsentUpdated, ads, consentStatus);
    }

    private static final void dispatchConsent(Function1<? super Boolean, Unit> onConsentUpdated, AdsOrchestrator ads, int consentStatus) {
        // The status argument is not read: the result is canRequestAds as it stands when the
        // consent callback runs.
        onConsentUpdated.invoke(ads.consentManager.canRequestAds());
    }

    /** Forwards each consent result to [onConsentUpdated]. */
    private static final void observeConsentInternal(AdsOrchestrator ads, Function1<? super Boolean, Unit> onConsentUpdated, int status) {
        // Registers an observer on the consent manager. Each Boolean it emits is unboxed and
        // passed to onConsentUpdated, so a null emission would throw.
        ads.consentManager.observeConsent(new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                onConsentUpdated.invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A banner impression calls resetPeriods for BANNER on the count store.
     */
    private final void markBannerShown() { adsDataRepository.resetPeriods(AdFormat.BANNER); }
    private final void markInterstitialShown() {
        // The timestamp is stored first; InterstitialAdGate measures its minimum interval between
        // interstitials from its count store's getTimestamp.
        adsDataRepository.putTimestamp(System.currentTimeMillis());
        adsDataRepository.resetPeriods(AdFormat.INTERSTITIAL);
    }

}
