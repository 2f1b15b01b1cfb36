/*
 * Keeps at most one loaded rewarded ad from the Google Mobile Ads SDK and shows it on demand.
 * loadAd starts a request only when no ad is held, and the load callback stores or clears the
 * single ad field. show attaches a new full-screen callback and shows the held ad, or reports
 * NotReady. Results flow back through two functions: RewardEvent values (Earned, NotReady) go to
 * the user-event one, and FullScreenEvent values (Shown, Dismissed, FailedToShow) to the
 * full-screen one.
 */
package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.ads3.RewardedAdLoader.Companion.FullScreenEvent;
import app.ads3.RewardedAdLoader.Companion.RewardEvent;

import app.events.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class RewardedAdLoader {
    public static final Companion Companion = new Companion();
    /**
     * Context for RewardedAd.load, so loading needs no activity; only show takes one.
     */
    private final Application application;
    private final String tag;
    /**
     * Set by a successful load and cleared by a failed load, a dismissal or a failed show. It
     * stays set while the ad is on screen.
     */
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = null;

    public RewardedAdLoader(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.tag = "RewardedAd";
    }

    /**
     * Built per show, so each showing sends its events to that call's onFullScreenEvent. b() sends
     * Dismissed and c() sends FailedToShow with the error message; both first drop the held ad so
     * it cannot be shown again and a load started from the listener is not refused. e() sends
     * Shown, while a() and d() only log.
     */
    private final FullScreenContentCallback createFullScreenCallback(kotlin.jvm.functions.Function1 onFullScreenEvent) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce a été cliquée.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce a été fermée.");
                RewardedAdLoader.this.rewardedAd = null;
                onFullScreenEvent.invoke(FullScreenEvent.Dismissed.INSTANCE);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce n'a pas pu être affichée : " + adError.getMessage());
                kotlin.jvm.functions.Function1 callback = onFullScreenEvent;
                String message = adError.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "adError.message");
                RewardedAdLoader.this.rewardedAd = null;
                callback.invoke(new FullScreenEvent.FailedToShow(message));
            }

            @Override
            public void onAdImpression() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "Impression enregistrée pour l'annonce.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce a été affichée.");
                // Shown leaves the field set, so a loadAd call during display still logs that an
                // ad is loaded.
                onFullScreenEvent.invoke(FullScreenEvent.Shown.INSTANCE);
            }
        };
    }

    public final void loadAd(String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // Built on every call, even when an ad is held and the request goes unused.
        com.google.android.gms.ads.AdRequest config = new com.google.android.gms.ads.AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(config, "Builder().build()");
        // Only a finished load sets the field. While a request is in flight it is still null, so a
        // second call starts another request, and whichever ad arrives last is kept.
        if (this.rewardedAd != null) {
            AppUtils.helper.logMessage("Ad already Loaded", this.tag);
        } else {
            // Asynchronous: this method returns at once and the outcome arrives in the callback
            // below.
            com.google.android.gms.ads.rewarded.RewardedAd.load(this.application, adUnitId, config, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                public void handleLoadedAd(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    AppUtils.helper.logMessage(
                            "L'annonce avec récompense a été chargée.",
                            RewardedAdLoader.this.tag);
                    RewardedAdLoader.this.rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    String str = "Échec du chargement de l'annonce : " + adError.getMessage();
                    AppUtils.helper.logMessage(str, RewardedAdLoader.this.tag);
                    // Clearing on failure lets the next loadAd call retry.
                    RewardedAdLoader.this.rewardedAd = null;
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                    // SDK entry point; stores the ad through handleLoadedAd.
                    handleLoadedAd((com.google.android.gms.ads.rewarded.RewardedAd) ad);
                }
            });
        }
    }

    public final void show(Activity activity, kotlin.jvm.functions.Function1 onFullScreenEvent, kotlin.jvm.functions.Function1 onUserEvent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onFullScreenEvent, "onFullScreenEvent");
        Intrinsics.checkNotNullParameter(onUserEvent, "onUserEvent");
        // Reads the field once, so the same ad is configured and shown even if a callback clears
        // the field meanwhile.
        com.google.android.gms.ads.rewarded.RewardedAd loadedAd = this.rewardedAd;
        if (loadedAd != null) {
            // Set before show so this call's onFullScreenEvent gets every display event; any
            // callback from an earlier show is replaced.
            loadedAd.setFullScreenContentCallback(createFullScreenCallback(onFullScreenEvent));
            // The reward listener runs apart from the full-screen callback, so Earned and
            // Dismissed reach different functions and a caller needing both must handle both.
            loadedAd.show(activity, rewardItem -> onRewardEarned(onUserEvent, rewardItem));
        } else {
            AppUtils.helper.logMessage("L'annonce avec récompense n'est pas prête.", this.tag);
            // NotReady goes to onUserEvent; onFullScreenEvent gets nothing in this case.
            onUserEvent.invoke(RewardEvent.NotReady.INSTANCE);
        }
    }

    private final void onRewardEarned(kotlin.jvm.functions.Function1 onUserEvent, com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        // The parameter label comes from a captured lambda variable; a null still throws.
        Intrinsics.checkNotNullParameter(onUserEvent, "$onUserEvent");
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        Log.d(
                this.tag,
                "L'utilisateur a gagné : " + rewardItem.getAmount() + ' ' + rewardItem.getType());
        // Earned carries the SDK's RewardItem unchanged.
        onUserEvent.invoke(new RewardEvent.Earned(rewardItem));
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The private constructor lets only nested classes extend it, so Earned and NotReady are
         * the full set.
         */
        public abstract static class RewardEvent {
            private RewardEvent() {}

            public static final class Earned extends RewardEvent {
                private final com.google.android.gms.ads.rewarded.RewardItem rewardItem;

                public Earned(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                    super();
                    Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
                    this.rewardItem = rewardItem;
                }

                public final com.google.android.gms.ads.rewarded.RewardItem getRewardItem() {
                    return this.rewardItem;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof Earned)) {
                        return false;
                    }
                    Earned other = (Earned) o;
                    // Intrinsics.areEqual compares by equals and also accepts two nulls.
                    if (!Intrinsics.areEqual(this.rewardItem, other.rewardItem)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // Safe to call on the field because the constructor rejects a null rewardItem.
                    return this.rewardItem.hashCode();
                }

                @Override
                public String toString() {
                    return "AdHasBeenShown(rewardItem=" + this.rewardItem + ")";
                }
            }

            public static final class NotReady extends RewardEvent {
                /**
                 * Single shared instance; with no equals override, comparisons are by identity.
                 */
                public static final NotReady INSTANCE = new NotReady();

                private NotReady() {
                    super();
                }
            }
        }

        /**
         * Same closed pattern as RewardEvent: Dismissed, FailedToShow and Shown.
         */
        public abstract static class FullScreenEvent {
            private FullScreenEvent() {}

            public static final class Dismissed extends FullScreenEvent {
                public static final Dismissed INSTANCE = new Dismissed();

                private Dismissed() {
                    super();
                }
            }

            public static final class FailedToShow extends FullScreenEvent {
                private final String error;

                public FailedToShow(String error) {
                    super();
                    Intrinsics.checkNotNullParameter(error, "error");
                    this.error = error;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof FailedToShow)) {
                        return false;
                    }
                    FailedToShow other = (FailedToShow) o;
                    // Two failures are equal when their error messages match.
                    if (!Intrinsics.areEqual(this.error, other.error)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    return this.error.hashCode();
                }

                @Override
                public String toString() {
                    return "AdFailedToShow(error=" + this.error + ")";
                }
            }

            public static final class Shown extends FullScreenEvent {
                public static final Shown INSTANCE = new Shown();

                private Shown() {
                    super();
                }
            }
        }
    }
}
