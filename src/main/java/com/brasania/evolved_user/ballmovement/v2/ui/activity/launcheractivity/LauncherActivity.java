/*
 * Installs the splash screen, obtains a LauncherViewModel through a Koin-backed factory and hands
 * it the launch Intent, then waits for the view model before drawing. A one-shot pre-draw listener
 * holds the first frame until isReadyToNavigate is true. It then supplies the screen height if the
 * view model lacks it and calls processLaunchIntent. Each LauncherEvent from getNavigationEvents
 * is mapped to an activity start, after which the launcher finishes. The viewModel field is
 * assigned first in onCreate because the intent hand-off, the observer and the listener all read
 * it. The static accessors give the anonymous classes access to private members.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.bralavio.BackgroundAudioChoice;
import app.bralavio.BelreNiaUiModel;
import app.events.AppUtils;
import app.video.model.VideoItemUIModel;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import androidx.core.splashscreen.SplashScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Launcher minimal :
 *
 * <p>✅ Crée le ViewModel et lui donne l'Intent
 * ✅ Observe les événements de navigation
 * ✅ Ferme l'activité après navigation
 *
 */
public final class LauncherActivity extends AppCompatActivity {

    /**
     * Holds no members; its single instance is created at class load through the marker
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Null until onCreate assigns it. getViewModelStatic returns it as is, so any call made before
     * that sees null.
     */
    private LauncherViewModel viewModel;

    // Accesseurs statiques utilisés par les classes internes :

    public static final void notifyContentReadyStatic(LauncherActivity activity) {
        activity.onContentReady();
    }

    public static final int getStatusBarHeightStatic(LauncherActivity activity) {
        return activity.getStatusBarHeight();
    }

    public static final LauncherViewModel getViewModelStatic(LauncherActivity activity) {
        return activity.viewModel;
    }

    public static final void openMain2ActivityStatic(LauncherActivity activity) {
        activity.openMain2Activity();
    }

    public static final void openBelreNiaStatic(LauncherActivity activity,
                                                  BelreNia belreNia,
                                                  ImageItem imageItem,
                                                  VideoItemUIModel videoItemUIModel,
                                                  BackgroundAudioChoice backgroundAudioChoice) {
        activity.openBelreNia(belreNia, imageItem, videoItemUIModel, backgroundAudioChoice);
    }

    public static final void openOnboardingStatic(LauncherActivity activity) {
        activity.openOnboarding();
    }

    //==========================================================================
    // LIFECYCLE
    //==========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ══════════════════════════════════════════════════════════════════════
        // 0. INSTALLER LE SPLASH SCREEN (avant super.onCreate)
        // ══════════════════════════════════════════════════════════════════════

        SplashScreen.Companion.installSplashScreen(this);

        super.onCreate(savedInstanceState);

        AppUtils.helper.logDebug("launcher mdr", "Launcher");

        // ══════════════════════════════════════════════════════════════════════
        // 1. CRÉER LE VIEWMODEL
        // ══════════════════════════════════════════════════════════════════════

        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);

        ComponentActivity activity = this;

        // Supplies the activity's own ViewModelStore, so the same LauncherViewModel instance is
        // returned again after a configuration change.
        LauncherViewModelStore storeProducer = new LauncherViewModelStore(activity);

        // No qualifier and no parameters are given. The activity acts as store owner, and the Koin
        // scope is the one fetched just above.
        LauncherViewModelFactory launchViewModelFactory = new LauncherViewModelFactory(
                this,
                null,
                null,
                scope
        );
        // getValue resolves at once. It asks the store producer for the store and the factory
        // producer for a factory, then returns the instance already in the store if there is one,
        // otherwise a new one.
        viewModel = (LauncherViewModel) (
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(LauncherViewModel.class),
                        storeProducer,
                        launchViewModelFactory
                ).getValue());


        // ══════════════════════════════════════════════════════════════════════
        // 2. TRAITER L'INTENT
        // ══════════════════════════════════════════════════════════════════════

        viewModel.onIntentReceived(getIntent());


        // ══════════════════════════════════════════════════════════════════════
        // 3. OBSERVER LES ÉVÉNEMENTS DE NAVIGATION
        // ══════════════════════════════════════════════════════════════════════

        viewModel.getNavigationEvents().observe(this, new FunctionObserver(new Function1() {
            // Adapts the untyped call from FunctionObserver to the typed handler below.
            @Override
            public Object invoke(Object o) {
                invoke((LauncherEvent) o);
                return Unit.INSTANCE;
            }

            // Runs for every value the LiveData delivers while this activity is at least started.
            public final void invoke(final LauncherEvent event) {

                LauncherActivity launcher = LauncherActivity.this;

                /*
                 * Navigation exécutée sur le thread UI :
                 *
                 * ✅ Onboarding -> VERS OnboardingActivity
                 * ✅ BelreNia -> VERS MainActivity
                 * ✅ Sinon -> VERS Main2Activity
                 * ✅ Toujours -> Fermer cette activité !
                 */
                launcher.runOnUiThread(() -> {
                    // Checked in order: onboarding first, then session. Any other event,
                    // Main2Navigation included, and even a null value, falls through to
                    // Main2Activity.
                    if (event instanceof LauncherEvent.OnboardingNavigation) {
                        openOnboardingStatic(launcher);
                    } else if (event instanceof LauncherEvent.BelreNiaNavigation) {
                        LauncherEvent.BelreNiaNavigation it = (LauncherEvent.BelreNiaNavigation) event;
                        LauncherActivity.openBelreNiaStatic(
                                launcher,
                                it.getBelreNia(),
                                it.getImageItem(),
                                it.getVideoItemUIModel(),
                                it.getBackgroundAudioChoice()
                        );
                    } else {
                        openMain2ActivityStatic(launcher);
                    }
                    // Reached after every branch, so the launcher is removed from the back stack
                    // once navigation starts.
                    launcher.finish(); // Fermer la Launcher Activity
                });
            }
        }));


        // ══════════════════════════════════════════════════════════════════════
        // 4. CONFIGURER LE PRE-DRAW LISTENER
        // ══════════════════════════════════════════════════════════════════════

        setupPreDrawListener();
    }

    //==========================================================================
    // ÉCOUTER QUAND LE CONTENU EST PRÊT
    //==========================================================================

    /*
     * Le pre-draw listener s'exécute juste avant que le contenu soit dessiné.
     * Tant que le ViewModel n'est pas prêt, le dessin est retardé.
     * Ensuite :
     * 1. Transmettre la hauteur d'écran au ViewModel si elle est inconnue
     * 2. Signaler au ViewModel que le contenu est prêt
     */

    private void setupPreDrawListener() {
        // The content root; the listener is attached to its view tree so it fires before this
        // activity's frames are drawn.
        View view = findViewById(android.R.id.content);

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Vérifier la readiness
                boolean result = getViewModelStatic(LauncherActivity.this).isReadyToNavigate();
                // Returning false cancels this draw pass, so the splash stays up. The listener
                // remains attached and is asked again on the next pass.
                if (!result) {
                    return result;
                }

                // retirer ce listener ; single shot :
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                /*
                 * La hauteur n'est connue qu'une fois le contenu mesuré
                 * (sinon height = 0)
                 */
                if (getViewModelStatic(LauncherActivity.this).isScreenHeightUnknown()) {
                    // Sums the content view height and the status bar height. For example, a 2200
                    // px content view and a 63 px status bar give 2263.
                    int bottomSystemInset = view.getHeight() + getStatusBarHeightStatic(LauncherActivity.this);
                    getViewModelStatic(LauncherActivity.this).setScreenHeight(bottomSystemInset);
                }

                // Signaler que le contenu est prêt :
                notifyContentReadyStatic(LauncherActivity.this);

                // true lets this frame draw. With the listener removed, later frames are no longer
                // checked.
                result = true;
                return result;
            }
        });
    }

    //==========================================================================
    // METHODES PRIVEES
    //==========================================================================

    private void onContentReady() {
        AppUtils.helper.logDebug("content is ready", "Launcher");
        // Runs once per listener, after any missing screen height has been passed on.
        viewModel.processLaunchIntent();
    }

    /**
     * Retourne la hauteur de la barre de statut en pixels.
     */
    private int getStatusBarHeight() {
        // Looks up the platform status bar dimension by name. A failed lookup yields 0, and the
        // method then returns 0 instead of throwing.
        int statusResId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return statusResId > 0 ? this.getResources().getDimensionPixelSize(statusResId) : 0;
    }

    /**
     * Ouvre Main2Activity
     */
    private void openMain2Activity() {
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);

        // Pas d'animation de transition
        overridePendingTransition(0, 0);
    }

    /**
     * ouvre MainActivity (BelreNia)
     */
    private void openBelreNia(
            BelreNia belreNiaDto,
            ImageItem imageItem,
            VideoItemUIModel videoItemUIModel,
            BackgroundAudioChoice backgroundAudioChoice) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fbwl", true);
        // Bundles the four event values into one BelreNiaUiModel; the remaining constructor
        // arguments are null apart from 112.
        intent.putExtra(
                "fbwl2311",
                new BelreNiaUiModel(
                        belreNiaDto,
                        imageItem,
                        videoItemUIModel,
                        backgroundAudioChoice,
                        null,
                        null,
                        null,
                        112, // default
                        null
                )
        );
        startActivity(intent);

        // Transition fade
        overridePendingTransition(
                R.anim.fade_in_main_activity,
                R.anim.fade_out_main_activity
        );
    }

    /**
     * Ouvre OnboardingActivity
     */
    private void openOnboarding() {
        Intent intent = new Intent(this, OnboardingActivity.class);
        startActivity(intent);

        // No transition animation, as for Main2Activity; only the session screen uses the fade.
        overridePendingTransition(0, 0);
    }

    //==========================================================================
    // CLASSES UTILITAIRES
    //==========================================================================

    /**
     * ViewModelStore via l'Activity
     */
    private static final class LauncherViewModelStore extends Lambda implements Function0 {

        private final ComponentActivity activity;

        LauncherViewModelStore(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public ViewModelStore invoke() {
            // Read on each invoke, not cached; the check throws if the store is null.
            ViewModelStore vms = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(vms, "viewModelStore");
            return vms;
        }
    }

    /**
     * Fabrique du ViewModel via l'injection de dépendances
     */
    private static final class LauncherViewModelFactory extends Lambda implements Function0 {
        final org.koin.core.qualifier.Qualifier qualifier;
        final ViewModelStoreOwner owner;
        final Function0 parameters;
        final org.koin.core.scope.Scope scope;

        /**
         * Owner, qualifier, parameters and scope are kept for the deferred invoke. At the single
         * call site only owner and scope are non-null.
         */
        public LauncherViewModelFactory(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
            super(0);
            this.owner = owner;
            this.qualifier = qualifier;
            this.parameters = parameters;
            this.scope = scope;
        }

        @Override
        public ViewModelProvider.Factory invoke() {
            // Builds the Koin factory for LauncherViewModel when ViewModelLazy asks for it; the
            // null argument is passed through unchanged.
            return (org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(this.owner, Reflection.getOrCreateKotlinClass(LauncherViewModel.class), this.qualifier, this.parameters, null, this.scope));
        }
    }
}
