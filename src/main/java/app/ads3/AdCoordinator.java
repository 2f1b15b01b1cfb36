/*
 * Routes ad requests to one rewarded loader and one interstitial manager, with an AdConsentGate
 * check in front of every rewarded load and show. Each rewarded method hands the activity and a
 * callback to the gate. Only a true answer reaches RewardedAdLoader; a false answer does nothing
 * and reports nothing back. Show calls pass full-screen events straight through and send user
 * events through dispatch. Every public method except the constructor catches any Throwable raised
 * during its call and logs it through AdLogger instead of rethrowing.
 */
package app.ads3;

import android.app.Activity;

import app.ads2.AdConsentGate;
import app.ads2.AdLogger;

import app.ads3.RewardedAdLoader.Companion.RewardEvent;

import ads.AdUnitIds;

import kotlin.Unit;

import app.ads4.InterstitialAdManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class AdCoordinator {
    /**
     * Gate queried before each rewarded call: canSeeAudioRewarded guards loadRewardedWithConsent
     * and showRewarded, and canSeeBelreNiaRewarded guards the other two rewarded methods.
     */
    private final AdConsentGate adManager;
    private final InterstitialAdManager interstitialAd;
    private final RewardedAdLoader rewardedAd;

    /**
     * All three collaborators are required; a null argument throws before any field is set.
     */
    public AdCoordinator(RewardedAdLoader rewardedAd, AdConsentGate adManager, InterstitialAdManager interstitialAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Intrinsics.checkNotNullParameter(adManager, "adManager");
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.rewardedAd = rewardedAd;
        this.adManager = adManager;
        this.interstitialAd = interstitialAd;
    }

    /**
     * Forwards the event unchanged; it is the only path by which a show call reaches the caller's
     * user-event callback.
     */
    private final void dispatch(Function1 onUserEvent, RewardEvent event) {
        onUserEvent.invoke(event);
    }

    /**
     * Asks canSeeAudioRewarded and, on a true answer, starts a rewarded load. The activity is used
     * only for that check, because the loader loads with its own application context.
     */
    public final void loadRewardedWithConsent(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The catch covers only throws that happen before canSeeAudioRewarded returns; if the gate
        // invokes the callback later, a throw from loadAd is not caught here.
        try {
            this.adManager.canSeeAudioRewarded(
                    activity,
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            // Generic entry point: it unboxes the Boolean and delegates, so a
                            // non-Boolean argument would throw ClassCastException.
                            invoke(
                                    ((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(boolean canSee) {
                            // False ends the flow silently, with no load and no log.
                            if (canSee) {
                                AdCoordinator.this
                                        .rewardedAd
                                        .loadAd(AdUnitIds.INSTANCE.getBannerAdUnitId());
                            }
                        }
                    });
        } catch (Throwable error) {
            // String concatenation turns a null message into the text null, so the log line is
            // still written.
            AdLogger.INSTANCE.logBug("rewarded error= " + error.getMessage());
        }
    }

    /**
     * Same flow, gated by canSeeBelreNiaRewarded and using getRewardedAdUnitId. Both load
     * methods share one RewardedAdLoader, so the first ad loaded occupies it. Later load calls
     * only log until that ad is dismissed or fails to show.
     */
    public final void loadRewardedWithoutConsent(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // Gate check with canSeeBelreNiaRewarded; as in the consent variant, a false answer
            // skips the load without a log.
            this.adManager.canSeeBelreNiaRewarded(
                    activity,
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            invoke(
                                    ((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(boolean canSee) {
                            if (canSee) {
                                AdCoordinator.this
                                        .rewardedAd
                                        .loadAd(
                                                AdUnitIds.INSTANCE
                                                        .getRewardedAdUnitId());
                            }
                        }
                    });
        } catch (Throwable error) {
            // Same log text as loadRewardedWithConsent, so the two load paths share one log entry
            // form.
            AdLogger.INSTANCE.logBug("rewarded error= " + error.getMessage());
        }
    }

    /**
     * Passes the id from getInterstitialAdUnitId, together with onAdEvent, to interstitialAd.load.
     */
    public final void preloadInterstitial(Function1 onAdEvent) {
        Intrinsics.checkNotNullParameter(onAdEvent, "onAdEvent");
        try {
            // No gate check here, unlike the rewarded paths; onAdEvent is handed to the manager
            // unchanged.
            this.interstitialAd.load(AdUnitIds.INSTANCE.getInterstitialAdUnitId(), onAdEvent);
        } catch (Throwable error) {
            // The logged text has a fixed bracketed label; only getMessage varies between entries.
            AdLogger.INSTANCE.logBug("inter preload error - type: [bwCount]= " + error.getMessage());
        }
    }

    /**
     * Asks canSeeAudioRewarded, then on true shows the held rewarded ad. onFullScreenEvent goes
     * straight to the loader, and onUserEventCallBack is wrapped so that each RewardEvent goes
     * through dispatch.
     */
    public final void showRewarded(
            final Activity activity,
            final Function1 onUserEventCallBack,
            final Function1 onFullScreenEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onUserEventCallBack, "onUserEventCallBack");
        Intrinsics.checkNotNullParameter(onFullScreenEvent, "onFullScreenEvent");
        try {
            this.adManager.canSeeAudioRewarded(
                    activity,
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            invoke(
                                    ((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(boolean canSee) {
                            // On false neither callback is invoked, so a caller waiting for an
                            // event gets none; NotReady comes only from the loader when it holds
                            // no ad.
                            if (canSee) {
                                AdCoordinator.this
                                        .rewardedAd
                                        .show(
                                                activity,
                                                onFullScreenEvent,
                                                new Function1() {
                                                    @Override
                                                    public Object invoke(Object obj) {
                                                        invoke(
                                                                (RewardEvent)
                                                                        obj);
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void invoke(
                                                            RewardEvent event) {
                                                        // Rejects a null event with an exception before
                                                        // dispatching.
                                                        Intrinsics.checkNotNullParameter(event, "it");
                                                        AdCoordinator.this.dispatch(
                                                                onUserEventCallBack, event);
                                                    }
                                                });
                            }
                        }
                    });
        } catch (Throwable error) {
            // Uses the same text as showRewardedAlt, so the two show paths cannot be told apart in
            // the log.
            AdLogger.INSTANCE.logBug("rewarded show error - type: [bwCount]= " + error.getMessage());
        }
    }

    /**
     * Like showRewarded, but gated by canSeeBelreNiaRewarded. It shows whatever ad the shared
     * loader holds, whichever load method fetched it.
     */
    public final void showRewardedAlt(
            final Activity activity,
            final Function1 onUserEventCallBack,
            final Function1 onFullScreenEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onUserEventCallBack, "onUserEventCallBack");
        Intrinsics.checkNotNullParameter(onFullScreenEvent, "onFullScreenEvent");
        try {
            this.adManager.canSeeBelreNiaRewarded(
                    activity,
                    new Function1() {
                        @Override
                        public Object invoke(Object obj) {
                            invoke(
                                    ((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(boolean canSee) {
                            if (canSee) {
                                // Same show call as showRewarded; only the gate method differs.
                                AdCoordinator.this
                                        .rewardedAd
                                        .show(
                                                activity,
                                                onFullScreenEvent,
                                                new Function1() {
                                                    @Override
                                                    public Object invoke(Object obj) {
                                                        invoke(
                                                                (RewardEvent)
                                                                        obj);
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void invoke(
                                                            RewardEvent event) {
                                                        Intrinsics.checkNotNullParameter(event, "it");
                                                        AdCoordinator.this.dispatch(
                                                                onUserEventCallBack, event);
                                                    }
                                                });
                            }
                        }
                    });
        } catch (Throwable error) {
            AdLogger.INSTANCE.logBug("rewarded show error - type: [bwCount]= " + error.getMessage());
        }
    }

    /**
     * Hands activity, fromPage and onAdEvent to the interstitial manager without a gate check,
     * unlike the rewarded show methods.
     */
    public final void showInterstitial(
            Activity activity,
            InterstitialAdManager.AdOrigin fromPage,
            Function1 onAdEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        Intrinsics.checkNotNullParameter(onAdEvent, "onAdEvent");
        try {
            // fromPage is passed through untouched; this class never reads it.
            this.interstitialAd.show(activity, fromPage, onAdEvent);
        } catch (Throwable error) {
            AdLogger.INSTANCE.logBug("inter show error - type: [bwCount]= " + error.getMessage());
        }
    }
}
