package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.ads3.RewardedAdLoader.Companion.FullScreenEvent;
import app.ads3.RewardedAdLoader.Companion.RewardEvent;

import app.events.AppUtils;

import ph.p_2;

import app.ads5.l_2;
import app.ads5.m_2;

/**
 * Holds at most one loaded rewarded ad. The ad is dropped after a dismissal or a failed show, and
 * from then until loadAd succeeds again, show reports NotReady.
 */
public final class RewardedAdLoader {
    public static final Companion Companion = new Companion();
    private final Application application;
    private final String tag;
    private sc.c_2 rewardedAd = null;

    public RewardedAdLoader(Application application) {
        p_2.f(application, "application");
        this.application = application;
        // Tag shared by the Log calls and the AppUtils logging.
        this.tag = "RewardedAd";
    }

    /**
     * Built per show, so each showing sends its events to that call's onFullScreenEvent. b() sends
     * Dismissed and c() sends FailedToShow with the error message; both then drop the held ad so
     * it cannot be shown again. e() sends Shown, while a() and d() only log.
     */
    private final l_2 createFullScreenCallback(oh.l_2 onFullScreenEvent) {
        return new l_2() {
            @Override
            public void a() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce a été cliquée.");
            }

            @Override
            public void b() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce a été fermée.");
                onFullScreenEvent.invoke(FullScreenEvent.Dismissed.INSTANCE);
                RewardedAdLoader.this.rewardedAd = null;
            }

            @Override
            public void c(yb.b_2 adError) {
                p_2.f(adError, "adError");
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce n'a pas pu être affichée : " + adError.c());
                oh.l_2 callback = onFullScreenEvent;
                String message = adError.c();
                p_2.e(message, "adError.message");
                callback.invoke(new FullScreenEvent.FailedToShow(message));
                RewardedAdLoader.this.rewardedAd = null;
            }

            @Override
            public void d() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "Impression enregistrée pour l'annonce.");
            }

            @Override
            public void e() {
                Log.d(
                        RewardedAdLoader.this.tag,
                        "L'annonce a été affichée.");
                onFullScreenEvent.invoke(FullScreenEvent.Shown.INSTANCE);
            }
        };
    }

    /**
     * Only logs while an ad is held. The field is set only when a load completes, so calls made
     * before then each start a load and the last one to finish is kept. A failed load leaves the
     * field null, and neither outcome is reported to the caller.
     */
    public final void loadAd(String adUnitId) {
        p_2.f(adUnitId, "adUnitId");
        yb.g_2 config = new yb.g_2.a_2().g();
        p_2.e(config, "Builder().build()");
        if (this.rewardedAd != null) {
            AppUtils.helper.logMessage("Ad already Loaded", this.tag);
        } else {
            sc.c_2.load(this.application, adUnitId, config, new sc.d_2() {
                public void handleLoadedAd(sc.c_2 ad) {
                    p_2.f(ad, "ad");
                    AppUtils.helper.logMessage(
                            "L'annonce avec récompense a été chargée.",
                            RewardedAdLoader.this.tag);
                    RewardedAdLoader.this.rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(m_2 adError) {
                    p_2.f(adError, "adError");
                    String str = "Échec du chargement de l'annonce : " + adError.c();
                    AppUtils.helper.logMessage(str, RewardedAdLoader.this.tag);
                    RewardedAdLoader.this.rewardedAd = null;
                }

                @Override
                public void onAdLoaded(Object ad) {
                    handleLoadedAd((sc.c_2) ad);
                }
            });
        }
    }

    /**
     * NotReady goes to onUserEvent, not to onFullScreenEvent. The held ad is not dropped here;
     * only a dismissal or a failed show drops it.
     */
    public final void show(Activity activity, oh.l_2 onFullScreenEvent, oh.l_2 onUserEvent) {
        p_2.f(activity, "activity");
        p_2.f(onFullScreenEvent, "onFullScreenEvent");
        p_2.f(onUserEvent, "onUserEvent");
        sc.c_2 loadedAd = this.rewardedAd;
        if (loadedAd != null) {
            // Set before show so that events raised during this showing reach this call's
            // listener.
            loadedAd.setFullScreenContentCallback(createFullScreenCallback(onFullScreenEvent));
            loadedAd.show(activity, rewardItem -> onRewardEarned(onUserEvent, rewardItem));
        } else {
            AppUtils.helper.logMessage("L'annonce avec récompense n'est pas prête.", this.tag);
            onUserEvent.invoke(RewardEvent.NotReady.INSTANCE);
        }
    }

    /**
     * Wraps the reward item in Earned for onUserEvent.
     */
    private final void onRewardEarned(oh.l_2 onUserEvent, sc.b_2 rewardItem) {
        p_2.f(onUserEvent, "$onUserEvent");
        p_2.f(rewardItem, "rewardItem");
        Log.d(
                this.tag,
                "L'utilisateur a gagné : " + rewardItem.getAmount() + ' ' + rewardItem.getType());
        onUserEvent.invoke(new RewardEvent.Earned(rewardItem));
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The private constructor limits subclasses to the nested Earned and NotReady.
         */
        public abstract static class RewardEvent {
            private RewardEvent() {}

            public static final class Earned extends RewardEvent {
                private final sc.b_2 rewardItem;

                public Earned(sc.b_2 rewardItem) {
                    super();
                    p_2.f(rewardItem, "rewardItem");
                    this.rewardItem = rewardItem;
                }

                public final sc.b_2 getRewardItem() {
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
                    if (!p_2.b(this.rewardItem, other.rewardItem)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    return this.rewardItem.hashCode();
                }

                @Override
                public String toString() {
                    return "AdHasBeenShown(rewardItem=" + this.rewardItem + ")";
                }
            }

            /**
             * Single instance, so comparing by identity is enough.
             */
            public static final class NotReady extends RewardEvent {
                public static final NotReady INSTANCE = new NotReady();

                private NotReady() {
                    super();
                }
            }
        }

        /**
         * The private constructor limits subclasses to the nested Shown, Dismissed and
         * FailedToShow.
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
                    p_2.f(error, "error");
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
                    if (!p_2.b(this.error, other.error)) {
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
