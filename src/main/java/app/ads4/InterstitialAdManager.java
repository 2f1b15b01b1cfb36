package app.ads4;

import android.app.Activity;
import android.app.Application;

import app.events.AppUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Wrapper pour gérer les annonces interstitielles via AdMob.
 *
 * Cette classe simplifie la gestion des annonces interstitielles, incluant le chargement, l'affichage
 * et la gestion des différents événements liés au cycle de vie de ces annonces.
 *
 * Événements pris en charge :
 * - `Loaded` : Annonce chargée avec succès.
 * - `FailedToLoad` : Échec du chargement de l'annonce.
 * - `Shown` : Annonce affichée.
 * - `Dismissed` : Annonce fermée par l'utilisateur.
 * - `FailedToShow` : Échec de l'affichage de l'annonce.
 * - `Clicked` : Annonce cliquée.
 *
 * @param application Contexte global de l'application.
 */
public final class InterstitialAdManager {

    private final Application application;
    private final String tag = "InterstitialAdWrapper";
    /**
     * A non-null ad means a loaded ad not yet consumed. It is cleared after load failure,
     * dismissal or failure to show. showing blocks a second show while one is on screen.
     */
    private InterstitialAd ad;
    private boolean showing;

    /**
     * Constructeur principal.
     *
     * @param application Contexte global de l'application.
     */
    public InterstitialAdManager(Application application) {
        this.application = application;
    }

    /**
     * Origination des pages depuis lesquelles une annonce peut être affichée.
     */
    public enum AdOrigin {
        MAIN_ACTIVITY_IMAGE_CHOICE,
        MAIN_ACTIVITY_AUDIO_CHOICE,
        REMINDER_UPDATE,
        MAIN_ACTIVITY_POST_BW,
        MAIN_ACTIVITY_EDIT_BW_COME_BACK,
        CATALOG_ON_BW_SELECTION,
        MAIN_2_ACTIVITY,
        DEFAULT
    }

    /**
     * Sealed class représentant les différents événements liés aux annonces interstitielles.
     */
    public abstract static class InterstitialAdEvent {

        /**
         * Représente le chargement réussi d'une annonce interstitielle.
         */
        public static final class Loaded extends InterstitialAdEvent {
            /**
             * These singleton events have no equals override, so they compare by identity. Events
             * carrying data compare by their fields.
             */
            public static final Loaded instance = new Loaded();

            private Loaded() {}
        }

        /**
         * Représente l'échec du chargement d'une annonce interstitielle.
         */
        public static final class FailedToLoad extends InterstitialAdEvent {
            private final String error;

            public FailedToLoad(String error) {
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof FailedToLoad)) return false;

                FailedToLoad other = (FailedToLoad) o;
                // Two FailedToLoad events are equal when their messages match.
                return Intrinsics.areEqual(this.error, other.error);
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }

            @Override
            public String toString() {
                return "FailedToLoad(error=" + error + ")";
            }
        }

        /**
         * Représente l'affichage d'une annonce interstitielle.
         */
        public static final class Shown extends InterstitialAdEvent {
            private final AdOrigin fromPage;

            public Shown(AdOrigin fromPage) {
                this.fromPage = fromPage;
            }

            public final AdOrigin getFromPage() {
                return fromPage;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Shown)) return false;

                Shown other = (Shown) o;
                return this.fromPage == other.fromPage;
            }

            @Override
            public int hashCode() {
                return fromPage.hashCode();
            }

            @Override
            public String toString() {
                return "Shown(fromPage=" + fromPage + ")";
            }
        }

        /**
         * Représente la fermeture d'une annonce interstitielle.
         */
        public static final class Dismissed extends InterstitialAdEvent {
            public static final Dismissed instance = new Dismissed();

            private Dismissed() {}
        }

        /**
         * Représente une annonce interstitielle cliquée.
         */
        public static final class Clicked extends InterstitialAdEvent {
            public static final Clicked instance = new Clicked();

            private Clicked() {}
        }

        /**
         * Représente l'échec de l'affichage d'une annonce interstitielle.
         */
        public static final class FailedToShow extends InterstitialAdEvent {
            private final String error;

            public FailedToShow(String error) {
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof FailedToShow)) return false;

                FailedToShow other = (FailedToShow) o;
                return Intrinsics.areEqual(this.error, other.error);
            }

            @Override
            public int hashCode() {
                return error.hashCode();
            }

            @Override
            public String toString() {
                return "FailedToShow(error=" + error + ")";
            }
        }

        /**
         * Représente une tentative d'affichage d'une annonce interstitielle non prête.
         */
        public static final class NotReady extends InterstitialAdEvent {
            public static final NotReady instance = new NotReady();

            private NotReady() {}
        }

        /**
         * Représente une annonce interstitielle déjà chargée.
         */
        public static final class AlreadyLoaded extends InterstitialAdEvent {
            public static final AlreadyLoaded instance = new AlreadyLoaded();

            private AlreadyLoaded() {}
        }

        /**
         * The private constructor keeps subclasses to those nested here, so the set of events is
         * closed.
         */
        private InterstitialAdEvent() {}
    }

    /**
     * Charge une annonce interstitielle avec l'identifiant spécifié et retourne un résultat via un callback.
     *
     * @param adUnitId Identifiant de l'annonce interstitielle (via AdMob).
     * @param onAdEvent Callback pour annoncer les événements de chargement.
     */
    public final void load(String adUnitId, final Function1 onAdEvent) {
        // Vérifie si une annonce est déjà chargée
        if (ad != null) {
            // Only a completed load counts. While a request is pending ad is still null, so this
            // check does not catch it.
            AppUtils.helper.log("L'annonce interstitielle est déjà chargée.", tag);
            onAdEvent.invoke(InterstitialAdEvent.AlreadyLoaded.instance);
            return;
        }

        // Configure le chargement
        AdRequest config = new AdRequest.Builder().build();

        // Results arrive later through the callback. onAdEvent is captured for that single
        // request.
        InterstitialAd.load(application, adUnitId, config, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AppUtils.helper.log("Annonce interstitielle chargée avec succès.", tag);
                InterstitialAdManager.this.ad = ad;
                onAdEvent.invoke(InterstitialAdEvent.Loaded.instance);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                AppUtils.helper.log("Échec du chargement de l'annonce interstitielle : " + adError.getMessage(), tag);
                // Cleared so a later load call requests a new ad instead of reporting
                // AlreadyLoaded.
                InterstitialAdManager.this.ad = null;
                onAdEvent.invoke(new InterstitialAdEvent.FailedToLoad(adError.getMessage()));
            }
        });
    }

    /**
     * Affiche l'annonce interstitielle, si elle est prête.
     *
     * @param activity Activité depuis laquelle afficher l'annonce.
     * @param fromPage Page d'origine de l'affichage de l'annonce.
     * @param onAdEvent Callback pour annoncer les événements d'affichage.
     */
    public final void show(Activity activity, final AdOrigin fromPage, final Function1 onAdEvent) {
        if (ad == null) {
            AppUtils.helper.log("L'annonce interstitielle n'est pas prête.", tag);
            // The caller gets NotReady so it can go on without an ad.
            onAdEvent.invoke(InterstitialAdEvent.NotReady.instance);
            return;
        }

        if (showing) {
            AppUtils.helper.log("L'annonce interstitielle est déjà en cours d'affichage.", tag);
            // A repeated call while showing returns without any event to onAdEvent.
            return;
        }

        // Set before the SDK reports the ad as shown, so a second show call in between is ignored.
        showing = true;

        // Configure le callback pour la publicité
        if (ad != null) {
            // The callback is replaced on every show, carrying this call's fromPage and onAdEvent.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    AppUtils.helper.log("L'annonce interstitielle a été cliquée.", tag);
                    onAdEvent.invoke(InterstitialAdEvent.Clicked.instance);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppUtils.helper.log("L'annonce interstitielle a été fermée.", tag);
                    // The ad is single-use. After dismissal show reports NotReady until load runs
                    // again, and clearing showing allows the next show. Both are cleared before
                    // onAdEvent, so a load started from it is not refused.
                    ad = null;
                    showing = false;
                    onAdEvent.invoke(InterstitialAdEvent.Dismissed.instance);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppUtils.helper.log("L'annonce interstitielle n'a pas pu être affichée : " + adError.getMessage(), tag);
                    // Same reset as on dismissal, so a failed show does not leave showing stuck at
                    // true.
                    ad = null;
                    showing = false;
                    onAdEvent.invoke(new InterstitialAdEvent.FailedToShow(adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AppUtils.helper.log("Impression enregistrée pour l'annonce interstitielle.", tag);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppUtils.helper.log("L'annonce interstitielle est affichée en plein écran.", tag);
                    onAdEvent.invoke(new InterstitialAdEvent.Shown(fromPage));
                    // Already true since show set it. This keeps the flag consistent if the SDK
                    // reports display first.
                    showing = true;
                }
            });
        }

        // Affiche l'annonce
        if (ad != null) {
            // ad only becomes null in the callbacks, after this call.
            ad.show(activity);
        }
    }
}
