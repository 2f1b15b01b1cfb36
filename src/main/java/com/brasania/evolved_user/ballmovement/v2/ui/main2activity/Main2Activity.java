/*
 * Hosts the main screen: a toolbar with an options menu, a bottom navigation bar that swaps
 * fragments in the frameLayout container, a streak counter or subscription button, and an optional
 * banner ad. onCreate wires everything in a fixed order, and binding and viewModel must be
 * assigned before most other methods run, since their accessors throw while those fields are null.
 * The view model pushes UiEvent values through getPaywallEvents, and handleEvent turns them into
 * paywall launches, menu item visibility, ad display, streak text updates and banner changes. Two
 * result launchers bring back the subscription and settings screens' results, and the static
 * pendingRefresh flag lets other screens ask for a reload of the current tab on the next onResume.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.events.AppUtils;
import app.events.LocalizedStrings;
import app.events.TextKey;

import app.ads2.AdBannerView;
import app.ads2.AdLogger;
import app.ads2.AdsEvent;
import app.ads2.AdsOrchestrator;

import app.analytics2.ErrorReporter;
import app.billing.SubscriptionBilling;
import app.common.SnackbarHelper;
import app.music.files.MusicFileHelper;
import app.notifications.NotificationPermissionPrompt;
import app.screenstate.MediaHelpers;
import app.screenstate.Main2ViewModel;
import app.screenstate.UiEvent;
import app.streak3.StreakDialog;
import app.tracking.AnalyticsTracker;
import app.ui.binding.ActivityMain2Binding;
import app.belrenia.list.BelreNiaListFragment;
import app.belrenia.list.CardStyler;
import affirmations.WallpaperFragment;
import alarm.ui.AlarmFragment;
import app.articles.ArticlesFragment;
import statistics.DashboardHistoryFragment;
import history.HistoryFragment;
import background.images.ImageFragment;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.SettingsActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity;

import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;

import com.google.firebase.firestore.FieldValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle callbacks pause, resume and destroy the banner and billing client that this activity
 * owns; the fragments shown in the container are always created fresh by this class rather than
 * reused.
 */
public final class Main2Activity extends AppCompatActivity {
    /**
     * Single instance built in the static initializer; it is the only writer of pendingRefresh
     * shown here.
     */
    public static final Companion Companion;
    // Set through the companion; the current fragment is reloaded on the next resume
    private static boolean pendingRefresh;
    /**
     * Assigned once in onCreate right after inflation; every read below goes through a null check
     * that throws UninitializedPropertyAccessException naming "binding", so view work must not run
     * before onCreate.
     */
    private ActivityMain2Binding binding;
    /**
     * Created in initViewModelAndBilling and disconnected in onDestroy; if onCreate stops before
     * assigning it, onDestroy throws at the disconnect step.
     */
    private SubscriptionBilling billingClient;
    /**
     * Resolves an AdsOrchestrator from the activity's Koin scope the first time getConsentManager
     * is called, which happens when the options menu is built or the privacy item is tapped.
     */
    private final kotlin.Lazy consentManagerLazy;
    /**
     * Resolves a NotificationPermissionPrompt from Koin, passing promptParameters so the prompt
     * receives the permission launcher and this activity.
     */
    private final kotlin.Lazy coreServiceLazy;
    /**
     * Permission request launcher whose result callback does nothing; it exists so the
     * notification prompt has a launcher to request through.
     */
    private final androidx.activity.result.ActivityResultLauncher noOpLauncher;
    /**
     * Launches the paywall; its callback reacts only to a successful result that reports a new
     * premium purchase.
     */
    private final androidx.activity.result.ActivityResultLauncher subscriptionLauncher;
    /**
     * Launches settings; its callback can reload the current fragment depending on the returned
     * intent.
     */
    private final androidx.activity.result.ActivityResultLauncher settingsLauncher;
    /**
     * Null whenever no banner exists; revealBannerAd creates it only while null, and hideBannerAd
     * destroys it and sets it back to null so the next show builds a fresh one.
     */
    private AdBannerView bannerAdView;
    private MusicFileHelper sessionTracker;
    public Toolbar toolbar;
    private FrameLayout frameLayout;
    /**
     * Obtained in initViewModelAndBilling through ViewModelLazy; reads throw an exception naming
     * "main2ActivityViewModel" while it is still null.
     */
    private Main2ViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Writes the static field, so the value is shared by every instance of this activity and
         * is consumed by whichever instance resumes first.
         */
        public final void setPendingRefreshFromCompanion(boolean value) {
            Main2Activity.pendingRefresh = value;
        }
    }

    // session: the session screen asks for a refresh of the current tab after saving artwork.
    public static void setRefreshNeeded(boolean value) {
        // For example, calling setRefreshNeeded(true) before returning here makes the next
        // onResume call refreshCurrentFragment once and then reset the flag to false.
        Companion.setPendingRefreshFromCompanion(value);
    }

    public Main2Activity() {
        // SYNCHRONIZED means each lazy below computes its value at most once, even if two threads
        // ask at the same moment.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Dependencies are looked up through Koin on first use
        this.consentManagerLazy = kotlin.LazyKt.lazy(mode, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) Main2Activity.this).get(Reflection.getOrCreateKotlinClass(AdsOrchestrator.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null);
            }
        });
        // The launcher field is read when this function is invoked, not when it is created, so
        // assigning noOpLauncher further down the constructor is fine: getCoreService first runs
        // in onCreate, after construction has finished.
        final kotlin.jvm.functions.Function0 promptParameters = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(Main2Activity.this.noOpLauncher, Main2Activity.this);
            }
        };
        this.coreServiceLazy = kotlin.LazyKt.lazy(mode, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) Main2Activity.this).get(Reflection.getOrCreateKotlinClass(NotificationPermissionPrompt.class), (org.koin.core.qualifier.Qualifier) null, promptParameters);
            }
        });
        // Result launchers have to be registered before the activity reaches the started state,
        // and field initialisation in the constructor meets that rule.
        this.noOpLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public void onActivityResult(Object granted) {
            }
        });
        // A cancelled paywall, a missing intent or a missing "Premium_activity_new_premium" extra
        // leaves the screen unchanged; only a RESULT_OK carrying that extra shows the
        // congratulation snackbar and asks the view model to recheck premium state.
        this.subscriptionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public void onActivityResult(Object resultObject) {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) resultObject;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getStringExtra("Premium_activity_new_premium") != null) {
                        Main2Activity.this.showPremiumSnackbar();
                        Main2ViewModel main2ViewModel = Main2Activity.this.viewModel;
                        if (main2ViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
                            main2ViewModel = null;
                        }
                        main2ViewModel.refreshPremiumState();
                    }
                }
            }
        });
        // Only a RESULT_OK whose intent carries the expected extra with the exact matching value
        // reloads the current fragment; any other result, including a null action, is ignored.
        this.settingsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public void onActivityResult(Object resultObject) {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) resultObject;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String action = data.getStringExtra("fjjdoac");
                        if (action != null && action.equals("dosodkd")) {
                            Main2Activity.this.refreshCurrentFragment();
                        }
                    }
                }
            }
        });
    }

    /**
     * Throws when read before onCreate has assigned the toolbar through setToolbar.
     */
    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        return null;
    }

    /**
     * Rejects null through checkNotNullParameter, so the field can only move from unset to a real
     * Toolbar.
     */
    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    /**
     * Entry point for BannerAdVisibilityEvent: true shows or keeps the banner, false tears it
     * down.
     */
    public final void setBannerVisibility(boolean shouldSee) {
        if (shouldSee) {
            showBannerAd();
        } else {
            hideBannerAd();
        }
    }

    /**
     * Must run after setContentView, because initShareButton looks up shareView in the inflated
     * layout.
     */
    private final void setupShare() {
        initShareButton();
    }

    static {
        Companion = new Companion(null);
    }

    public static final int maxBannerHeightUnits = 8;

    /**
     * -1 is Activity.RESULT_OK; the launching intent is handed back as the result data.
     */
    private final void setResultOk() {
        setResult(-1, getIntent());
    }

    /**
     * The result is set before finish so the caller sees RESULT_OK instead of the default
     * cancelled result.
     */
    private final void finishWithResult() {
        noOpCleanup();
        setResultOk();
        finish();
    }

    /**
     * Registered with this activity as lifecycle owner and enabled, so while the activity is
     * started a back press finishes it with RESULT_OK instead of the default back handling; under
     * the dispatcher's rules, enabled callbacks added later run first.
     */
    private final void registerBackHandler() {
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "onBackPressedDispatcher");
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new Function1() {
            @Override
            public Object invoke(Object callback) {
                finishWithResult();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Does nothing when the container is already VISIBLE. Otherwise it shows both border views,
     * makes the container INVISIBLE so it keeps its layout space without drawing, and posts
     * revealBannerAd to run later on the container's queue. A second call while the container is
     * still INVISIBLE posts another reveal, but revealBannerAd creates a banner only while
     * bannerAdView is null, so only one banner is added. Any exception is logged through AdLogger
     * rather than passed to the caller.
     */
    private final void showBannerAd() {
        try {
            AppUtils.INSTANCE.logEvent("try load banner", "BannerAd");
            ActivityMain2Binding activityMain2Binding = binding;
            if (activityMain2Binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMain2Binding = null;
            }
            View adViewContainer = activityMain2Binding.adViewContainer;
            Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adViewContainer");
            if (!(adViewContainer.getVisibility() == View.VISIBLE)) {
                ActivityMain2Binding activityMain2Binding2 = binding;
                if (activityMain2Binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMain2Binding2 = null;
                }
                View bannerBorder = activityMain2Binding2.bannerBorder;
                Intrinsics.checkNotNullExpressionValue(bannerBorder, "binding.bannerBorder");
                bannerBorder.setVisibility(View.VISIBLE);
                ActivityMain2Binding activityMain2Binding3 = binding;
                if (activityMain2Binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMain2Binding3 = null;
                }
                View bannerBorder2 = activityMain2Binding3.bannerBorder2;
                Intrinsics.checkNotNullExpressionValue(bannerBorder2, "binding.bannerBorder2");
                bannerBorder2.setVisibility(View.VISIBLE);
                ActivityMain2Binding activityMain2Binding4 = binding;
                if (activityMain2Binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMain2Binding4 = null;
                }
                activityMain2Binding4.adViewContainer.setVisibility(View.INVISIBLE);
                ActivityMain2Binding activityMain2Binding5 = binding;
                if (activityMain2Binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMain2Binding5 = null;
                }
                activityMain2Binding5.adViewContainer.post(() -> {
                    revealBannerAd(Main2Activity.this);
                });
            }
        } catch (Throwable ex) {
            AdLogger.INSTANCE.logBug("Main2Activity - " + ex.getMessage());
        }
    }

    /**
     * Runs from the post queued by showBannerAd: it makes the container visible and, only when no
     * banner exists yet, builds one with the view model's adaptive banner unit id.
     */
    private static final void revealBannerAd(Main2Activity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityMain2Binding activityMain2Binding = this$0.binding;
        if (activityMain2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding = null;
        }
        activityMain2Binding.adViewContainer.setVisibility(View.VISIBLE);
        if (this$0.bannerAdView == null) {
            Main2ViewModel main2ViewModel2 = this$0.viewModel;
            if (main2ViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
                main2ViewModel2 = null;
            }
            String adUnitId = main2ViewModel2.getAdaptiveBannerAdUnitId();
            // Each ad event from the banner is forwarded unchanged to the view model's
            // publishHomeBannerEvent.
            Function1 bannerEventListener = new Function1() {
                @Override
                public Object invoke(Object bannerAdEvent) {
                    Intrinsics.checkNotNullParameter(bannerAdEvent, "bannerAdEvent");
                    Main2ViewModel main2ViewModel3 = this$0.viewModel;
                    if (main2ViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
                        main2ViewModel3 = null;
                    }
                    main2ViewModel3.publishHomeBannerEvent((AdsEvent) bannerAdEvent);
                    return Unit.INSTANCE;
                }
            };
            this$0.bannerAdView = new AdBannerView(this$0, null, adUnitId, bannerEventListener, 2, null);
            ActivityMain2Binding activityMain2Binding2 = this$0.binding;
            if (activityMain2Binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMain2Binding2 = null;
            }
            ViewGroup viewGroup = activityMain2Binding2.adViewContainer;
            // Clears any leftover child views so the container only ever holds the single new
            // banner, sized MATCH_PARENT in both directions (-1, -1).
            viewGroup.removeAllViews();
            viewGroup.addView(this$0.bannerAdView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    /**
     * Logs the click label, then opens the paywall with the current fragment's name as the source
     * location.
     */
    private final void trackSubscriptionClick(String action) {
        MusicFileHelper.logDocument("Session", action);
        openSubscription(getCurrentFragmentName());
    }

    /**
     * Premium users skip this; everyone else gets the paywall tagged with the "on_boarding"
     * location.
     */
    private final void showOnBoardingIfNeeded() {
        Main2ViewModel main2ViewModel = this.viewModel;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        if (!main2ViewModel.isUserPremium()) {
            openSubscription("on_boarding");
        }
    }

    /**
     * The switch on hashCode is followed by an equals check, so only the exact "on_boarding" value
     * acts; any other value, or a missing extra, returns at once.
     */
    private final void handleIntentExtras() {
        String fromScreen = getIntent().getStringExtra("from_screen");
        if (fromScreen != null) {
            switch (fromScreen.hashCode()) {
                case -333462116:
                    if (!fromScreen.equals("on_boarding")) {
                        return;
                    }
                    showOnBoardingIfNeeded();
                    // Removing the extra means another call on the same intent does nothing; this
                    // happens even when a premium user saw no paywall.
                    getIntent().removeExtra("from_screen");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Goes through settingsLauncher rather than startActivity so the settings result reaches the
     * callback registered in the constructor.
     */
    private final void openSettings() {
        Intent settingsIntent = new Intent(this, (Class<?>) SettingsActivity.class);
        this.settingsLauncher.launch(settingsIntent);
    }

    /**
     * Shows a StreakDialog with the day count and text from onStreakClicked; its close callback
     * does nothing. Dialog.show does not block, so startTrackerSession runs straight after the
     * dialog appears.
     */
    private final void showRatingDialog(int streakDays, String currentStreakText) {
        StreakDialog streakDialog = new StreakDialog(this, streakDays, currentStreakText, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return Unit.INSTANCE;
            }
        });
        streakDialog.show();
        Main2ViewModel main2ViewModel = this.viewModel;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        main2ViewModel.startTrackerSession();
    }

    /**
     * The location string travels to the paywall as an extra; callers pass a fragment name,
     * "on_boarding" or a promo page variant from a PromoPremiumEvent.
     */
    private final void openSubscription(String location) {
        AppUtils.INSTANCE.logEvent("launcher paywall", "monetization");
        Intent subscriptionActivityIntent = new Intent(this, (Class<?>) SubscriptionActivity.class);
        subscriptionActivityIntent.putExtra("extra9846", location);
        this.subscriptionLauncher.launch(subscriptionActivityIntent);
    }

    /**
     * Anchored to the window's content view, so it does not depend on which fragment is in the
     * container.
     */
    private final void showPremiumSnackbar() {
        View root = findViewById(android.R.id.content);
        String s = LocalizedStrings.instance.getText(TextKey.PREMIUM_CONGRATULATION);
        SnackbarHelper snackbarHelper = new SnackbarHelper();
        SnackbarHelper.showSnackbarWithDefaults(snackbarHelper, root, s, 0, null, null, 28, null);
    }

    private final AdsOrchestrator getConsentManager() {
        return (AdsOrchestrator) this.consentManagerLazy.getValue();
    }

    /**
     * The instanceof chain is checked in order and also matches subclasses; any other fragment
     * type, or an empty container, gives the "fragment error: no fragment" fallback.
     */
    private final String getCurrentFragmentName() {
        Fragment currentFragment = getCurrentFragment();
        return currentFragment instanceof BelreNiaListFragment ? "breath_work_list_fragment" : currentFragment instanceof ImageFragment ? "image_fragment" : currentFragment instanceof AlarmFragment ? "alarm_fragment" : currentFragment instanceof HistoryFragment ? "history_fragment" : "fragment error: no fragment";
    }

    /**
     * Returns null until a replace transaction has actually run, because commit only schedules the
     * change.
     */
    private final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private final NotificationPermissionPrompt getCoreService() {
        return (NotificationPermissionPrompt) this.coreServiceLazy.getValue();
    }

    /**
     * Does nothing when the container is already GONE. Otherwise the banner is paused and
     * destroyed, removed from the container, and the field is cleared before the container is set
     * to GONE. The next showBannerAd then sees a non-VISIBLE container and builds a new banner.
     */
    private final void hideBannerAd() {
        ActivityMain2Binding activityMain2Binding = null;
        ActivityMain2Binding activityMain2Binding2 = this.binding;
        if (activityMain2Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding2 = null;
        }
        View adViewContainer = activityMain2Binding2.adViewContainer;
        Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adViewContainer");
        if (!(adViewContainer.getVisibility() == View.GONE)) {
            AdBannerView adBannerView = this.bannerAdView;
            if (adBannerView != null) {
                adBannerView.pauseAd();
            }
            AdBannerView adBannerView2 = this.bannerAdView;
            if (adBannerView2 != null) {
                adBannerView2.destroyAd();
            }
            ActivityMain2Binding activityMain2Binding3 = this.binding;
            if (activityMain2Binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityMain2Binding3 = null;
            }
            activityMain2Binding3.adViewContainer.removeAllViews();
            this.bannerAdView = null;
            ActivityMain2Binding activityMain2Binding4 = this.binding;
            if (activityMain2Binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityMain2Binding = activityMain2Binding4;
            }
            activityMain2Binding.adViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The share view gets the same CardStyler treatment as the subscription button and the streak
     * box.
     */
    private final void initShareButton() {
        View viewFindViewById = findViewById(R.id.shareView);
        viewFindViewById.setOnClickListener(v -> {
            onShareClicked(Main2Activity.this, v);
        });
        CardStyler cardStyler = CardStyler.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view");
        cardStyler.applyStyle(viewFindViewById, this);
    }

    private static final void onShareClicked(Main2Activity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUtils.INSTANCE.shareApp(this$0);
    }

    /**
     * Dispatches on the event's subtype; types not listed here are ignored. NoDataEvent hands this
     * activity to the view model so it can show an ad.
     */
    private final void handleEvent(UiEvent event) {
        Main2ViewModel main2ViewModel = null;
        if (event instanceof UiEvent.PromoPremiumEvent) {
            openSubscription(((UiEvent.PromoPremiumEvent) event).getPremiumPageVariant());
            return;
        }
        if (event instanceof UiEvent.BottomItemVisibilityEvent) {
            updateMenuVisibility(((UiEvent.BottomItemVisibilityEvent) event).getArticlesEnabled());
            return;
        }
        if (event instanceof UiEvent.NoDataEvent) {
            Main2ViewModel main2ViewModel2 = this.viewModel;
            if (main2ViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            } else {
                main2ViewModel = main2ViewModel2;
            }
            main2ViewModel.showAdForActivity(this);
            return;
        }
        if (event instanceof UiEvent.RefreshStreakEvent) {
            updateStreakCount(((UiEvent.RefreshStreakEvent) event).getStreak());
        } else if (event instanceof UiEvent.BannerAdVisibilityEvent) {
            setBannerVisibility(((UiEvent.BannerAdVisibilityEvent) event).getShouldSee());
        }
    }

    /**
     * Observing with this activity as lifecycle owner ties event delivery to the activity's
     * lifecycle, and handleEvent receives each event on the main thread.
     */
    private final void observeEvents() {
        Main2ViewModel main2ViewModel = this.viewModel;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        main2ViewModel.getPaywallEvents().observe(this, new Observer() {
            @Override
            public void onChanged(Object p0) {
                onEvent((UiEvent) p0);
            }

            public final void onEvent(UiEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                handleEvent(event);
            }
        });
    }

    /**
     * isRewardedWordCountReady decides which control is shown. When it is true the subscription
     * button is GONE and the streak box is VISIBLE; when it is false the reverse holds, so exactly
     * one of the two shows. For example, a ready state with 5 streak days hides the button and
     * puts "5" in streakText.
     */
    private final void setupSubscriptionButton() {
        Main2ViewModel main2ViewModel = this.viewModel;
        ActivityMain2Binding activityMain2Binding = null;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        // The same flag drives the nav_premium menu item in onCreateOptionsMenu, which is
        // therefore visible exactly when this button is hidden.
        boolean isRewardedWordCountReady = main2ViewModel.isRewardedWordCountReady();
        int buttonVisibility = isRewardedWordCountReady ? View.GONE : View.VISIBLE;
        int streakVisibility = isRewardedWordCountReady ? View.VISIBLE : View.GONE;
        ActivityMain2Binding activityMain2Binding2 = this.binding;
        if (activityMain2Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding2 = null;
        }
        activityMain2Binding2.activity2SubscriptionButton.setVisibility(buttonVisibility);
        ActivityMain2Binding activityMain2Binding3 = this.binding;
        if (activityMain2Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding3 = null;
        }
        activityMain2Binding3.activity2SubscriptionButton.setOnClickListener(v -> {
            onSubscriptionButtonClicked(Main2Activity.this, v);
        });
        CardStyler cardStyler = CardStyler.INSTANCE;
        ActivityMain2Binding activityMain2Binding4 = this.binding;
        if (activityMain2Binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding4 = null;
        }
        ImageView imageView = activityMain2Binding4.activity2SubscriptionButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.activity2SubscriptionButton");
        cardStyler.applyStyle(imageView, this);
        ActivityMain2Binding activityMain2Binding5 = this.binding;
        if (activityMain2Binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding5 = null;
        }
        LinearLayout linearLayout = activityMain2Binding5.streakLinear;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.streakLinear");
        cardStyler.applyStyle(linearLayout, this);
        Main2ViewModel main2ViewModel2 = this.viewModel;
        if (main2ViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel2 = null;
        }
        int streakDays = main2ViewModel2.getStreakDays();
        ActivityMain2Binding activityMain2Binding6 = this.binding;
        if (activityMain2Binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding6 = null;
        }
        activityMain2Binding6.streakLinear.setVisibility(streakVisibility);
        ActivityMain2Binding activityMain2Binding7 = this.binding;
        if (activityMain2Binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding7 = null;
        }
        activityMain2Binding7.streakText.setText(String.valueOf(streakDays));
        ActivityMain2Binding activityMain2Binding8 = this.binding;
        if (activityMain2Binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMain2Binding = activityMain2Binding8;
        }
        activityMain2Binding.streakLinear.setOnClickListener(v -> {
            onStreakClicked(Main2Activity.this, v);
        });
    }

    /**
     * Uses the "sub button click 1" label; the menu path uses a different label, so the two
     * sources can be told apart in logs.
     */
    private static final void onSubscriptionButtonClicked(Main2Activity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.trackSubscriptionClick("sub button click 1");
    }

    /**
     * The day count is read when the streak box is tapped, and the dialog text arrives as a String
     * through the loadStreakCountText callback, which opens the dialog. The callback is registered
     * before ensureStreakLoaded is called.
     */
    private static final void onStreakClicked(Main2Activity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Main2ViewModel main2ViewModel = this$0.viewModel;
        Main2ViewModel main2ViewModel2 = null;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        final int streakDays = main2ViewModel.getStreakDays();
        Main2ViewModel main2ViewModel3 = this$0.viewModel;
        if (main2ViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel3 = null;
        }
        main2ViewModel3.loadStreakCountText(new Function1() {
            @Override
            public Object invoke(Object minutes) {
                Intrinsics.checkNotNullParameter(minutes, "minutes");
                this$0.showRatingDialog(streakDays, (String) minutes);
                return Unit.INSTANCE;
            }
        });
        Main2ViewModel main2ViewModel4 = this$0.viewModel;
        if (main2ViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
        } else {
            main2ViewModel2 = main2ViewModel4;
        }
        main2ViewModel2.ensureStreakLoaded();
    }

    /**
     * The billing client is given this activity before connectAndRefresh runs. Its
     * new-subscription callback removes an ImageFragment if one is shown, logs the purchase and
     * shows the snackbar.
     */
    private final void initViewModelAndBilling() {
        this.billingClient = new SubscriptionBilling(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                Main2Activity.this.removeFragment();
                ErrorReporter.logDocumentDefault(new ErrorReporter(), "Session", "(new sub) / 2", null, null, 12, null);
                AppUtils.INSTANCE.logEvent("newsub", "sub");
                Main2Activity.this.showPremiumSnackbar();
                return Unit.INSTANCE;
            }
        });
        this.billingClient.setActivity(this);
        SubscriptionBilling subscriptionBilling = this.billingClient;
        if (subscriptionBilling == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBilling");
            subscriptionBilling = null;
        }
        subscriptionBilling.connectAndRefresh();
        // The Koin scope is captured once and reused by the factory whenever ViewModelLazy needs
        // to create the view model.
        final org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        kotlin.jvm.functions.Function0 viewModelFactory = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) Main2Activity.this, Reflection.getOrCreateKotlinClass(Main2ViewModel.class), (org.koin.core.qualifier.Qualifier) null, (kotlin.jvm.functions.Function0) null, null, koinScope);
            }
        };
        kotlin.jvm.functions.Function0 viewModelStoreProducer = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                ViewModelStore viewModelStore = Main2Activity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        };
        // Because the store comes from the activity's ViewModelStore, the same Main2ViewModel
        // instance is returned across configuration changes while the activity stays in the task.
        this.viewModel = (Main2ViewModel) new ViewModelLazy(Reflection.getOrCreateKotlinClass(Main2ViewModel.class), viewModelStoreProducer, viewModelFactory).getValue();
        // The observer is attached before checkPaywallOnLaunch so that any event the check
        // publishes already has a handler.
        observeEvents();
        Main2ViewModel main2ViewModel = this.viewModel;
        Main2ViewModel main2ViewModel2 = null;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        main2ViewModel.checkPaywallOnLaunch();
        Main2ViewModel main2ViewModel3 = this.viewModel;
        if (main2ViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
        } else {
            main2ViewModel2 = main2ViewModel3;
        }
        // Runs on every onCreate, including recreations of this activity.
        main2ViewModel2.incrementLaunchCount();
    }

    private final void onStartHook() {
    }

    private final void noOpCleanup() {
    }

    /**
     * Maps a bottom-nav id to a new fragment; ids not listed leave the container unchanged. A
     * fragment of the same class as the current one is not swapped in, so tapping Home while
     * BelreNiaListFragment is shown keeps it as it is, while tapping Alarm replaces it. The result
     * is true in every path, so the tapped item is marked as selected.
     */
    private static final boolean onNavItemSelected(Main2Activity this$0, MenuItem it) {
        Fragment selectedFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it.getItemId()) {
            case R.id.nav_affirmations:
                selectedFragment = new WallpaperFragment();
                break;
            case R.id.nav_alarm:
                selectedFragment = new AlarmFragment();
                break;
            case R.id.nav_articles:
                selectedFragment = new ArticlesFragment();
                break;
            case R.id.nav_history:
                selectedFragment = new DashboardHistoryFragment();
                break;
            case R.id.nav_home:
                selectedFragment = new BelreNiaListFragment();
                break;
            default:
                selectedFragment = null;
                break;
        }
        if (selectedFragment != null) {
            Fragment currentFragment = this$0.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (currentFragment == null || currentFragment.getClass() != selectedFragment.getClass()) {
                this$0.replaceFragment(selectedFragment);
            }
        }
        return true;
    }

    /**
     * Only an ImageFragment is removed, in one transaction that removes and detaches it; the
     * container is left empty afterwards.
     */
    private final void removeFragment() {
        Fragment fragmentFindFragmentById = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragmentFindFragmentById != null && fragmentFindFragmentById instanceof ImageFragment) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
            beginTransaction.remove(fragmentFindFragmentById);
            beginTransaction.detach(fragmentFindFragmentById);
            beginTransaction.commit();
        }
    }

    /**
     * Reads the affirmations flag again on each call, so the menu item follows the view model's
     * current state.
     */
    private final void updateAffirmationsMenuVisibility() {
        Main2ViewModel main2ViewModel = this.viewModel;
        ActivityMain2Binding activityMain2Binding = null;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        boolean enable = main2ViewModel.isAffirmationEnabled();
        ActivityMain2Binding activityMain2Binding2 = this.binding;
        if (activityMain2Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMain2Binding = activityMain2Binding2;
        }
        activityMain2Binding.bottomNavView.getMenu().findItem(R.id.nav_affirmations).setVisible(enable);
    }

    /**
     * Applies the articles flag carried by the event and reapplies the affirmations flag from the
     * view model, so both items are updated together.
     */
    private final void updateMenuVisibility(boolean articlesEnabled) {
        Main2ViewModel main2ViewModel = this.viewModel;
        ActivityMain2Binding activityMain2Binding = null;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        boolean enable = main2ViewModel.isAffirmationEnabled();
        ActivityMain2Binding activityMain2Binding2 = this.binding;
        if (activityMain2Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding2 = null;
        }
        activityMain2Binding2.bottomNavView.getMenu().findItem(R.id.nav_affirmations).setVisible(enable);
        ActivityMain2Binding activityMain2Binding3 = this.binding;
        if (activityMain2Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityMain2Binding = activityMain2Binding3;
        }
        activityMain2Binding.bottomNavView.getMenu().findItem(R.id.nav_articles).setVisible(articlesEnabled);
    }

    /**
     * Only BelreNiaListFragment has data to reload. For other fragments this call only updates
     * the affirmations menu item.
     */
    private final void refreshCurrentFragment() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (current instanceof BelreNiaListFragment) {
            ((BelreNiaListFragment) current).reloadData();
        }
        updateAffirmationsMenuVisibility();
    }

    /**
     * Writes the streak number from a RefreshStreakEvent without touching the visibility set in
     * setupSubscriptionButton.
     */
    private final void updateStreakCount(int streak) {
        ActivityMain2Binding activityMain2Binding = this.binding;
        if (activityMain2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding = null;
        }
        activityMain2Binding.streakText.setText(String.valueOf(streak));
    }

    /**
     * A missing extra (-1), 0, 1 or any unknown value opens BelreNiaListFragment. For example, 2
     * opens ImageFragment and 4 opens DashboardHistoryFragment.
     */
    private final void loadStartFragment() {
        Fragment fragment = null;
        int choice = getIntent().getIntExtra("main2_start_fragment_choice", -1);
        switch (choice) {
            case 0:
                fragment = new BelreNiaListFragment();
                break;
            case 1:
            default:
                fragment = new BelreNiaListFragment();
                break;
            case 2:
                fragment = new ImageFragment();
                break;
            case 3:
                fragment = new AlarmFragment();
                break;
            case 4:
                fragment = new DashboardHistoryFragment();
                break;
        }
        // Runs on every onCreate, so after a recreation the chosen start fragment replaces
        // whatever fragment the FragmentManager restored.
        replaceFragment(fragment);
    }

    /**
     * replace removes whatever the container holds; no back stack entry is added, so back never
     * returns to an earlier tab. commit only schedules the change, and under FragmentManager rules
     * it throws if called after the state has been saved.
     */
    private final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMain2Binding activityMain2BindingInflate = ActivityMain2Binding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityMain2BindingInflate, "inflate(layoutInflater)");
        this.binding = activityMain2BindingInflate;
        if (activityMain2BindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2BindingInflate = null;
        }
        // The layout has to be set before the findViewById calls below, such as shareView,
        // toolbar2 and frameLayout, can find anything.
        setContentView(activityMain2BindingInflate.getRoot());
        AppUtils.StrictModeConfig.INSTANCE.enableStrictMode();
        registerBackHandler();
        setupShare();
        // Creates billing and the view model; every later step that reads viewModel depends on
        // this call coming first.
        initViewModelAndBilling();
        // 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume on this
        // screen.
        setVolumeControlStream(3);
        this.sessionTracker = new MusicFileHelper(this);
        View viewFindViewById = findViewById(R.id.toolbar2);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.toolbar2)");
        setToolbar((Toolbar) viewFindViewById);
        // The title is turned off right after the toolbar becomes the action bar, and only when an
        // action bar was actually set.
        setSupportActionBar(getToolbar());
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ViewTreeObserver viewTreeObserver = getToolbar().getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // The toolbar's width is known only after layout, so this listener removes itself on
            // its first call and sets viewToolbar to a quarter of that width, for example 1080 px
            // gives 270 px.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Main2Activity.this.getToolbar().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View viewToolbar = Main2Activity.this.findViewById(R.id.viewToolbar);
                    int newWidth = Main2Activity.this.getToolbar().getWidth() / 4;
                    ViewGroup.LayoutParams params = viewToolbar.getLayoutParams();
                    params.width = newWidth;
                    viewToolbar.setLayoutParams(params);
                }
            });
        }
        updateAffirmationsMenuVisibility();
        Main2ViewModel main2ViewModel = this.viewModel;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        main2ViewModel.loadArticleState();
        this.frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        // The start fragment is scheduled before the intent extras are handled, so an onboarding
        // paywall opens over the initial tab.
        loadStartFragment();
        handleIntentExtras();
        ActivityMain2Binding activityMain2Binding = this.binding;
        if (activityMain2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMain2Binding = null;
        }
        // Attached after the start fragment is chosen, so the initial selection does not go
        // through onNavItemSelected.
        activityMain2Binding.bottomNavView.setOnItemSelectedListener(navItem -> {
            return onNavItemSelected(Main2Activity.this, navItem);
        });
        ErrorReporter.logDocumentDefault(new ErrorReporter(), "Session", "SettingActivity op", null, null, 12, null);
        // Sends an analytics map whose single entry uses FieldValue.increment(1) for each open of
        // this activity.
        AnalyticsTracker.INSTANCE.trEvent(this, kotlin.collections.MapsKt.mutableMapOf(kotlin.TuplesKt.to("open Main2Activity", FieldValue.increment(1L))));
        // The first use of getCoreService here creates the prompt through Koin, with the already
        // assigned noOpLauncher.
        getCoreService().maybeShowPrompt();
        Main2ViewModel main2ViewModel2 = this.viewModel;
        if (main2ViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel2 = null;
        }
        main2ViewModel2.bindActivity(this);
        // Runs last, because it needs both binding and viewModel to be set.
        setupSubscriptionButton();
    }

    /**
     * The consent item's visibility is set in the callback from shouldSeeSettingsPrivacyButton,
     * which can run after this method returns; the premium item uses the same flag that hides the
     * subscription button.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_settings_activity, menu);
        getConsentManager().shouldSeeSettingsPrivacyButton(this, new Function1() {
            @Override
            public Object invoke(Object shouldSee) {
                menu.findItem(R.id.nav_consent_menu_item).setVisible((Boolean) shouldSee);
                return Unit.INSTANCE;
            }
        });
        MenuItem subscriptionItem = menu.findItem(R.id.nav_premium);
        Main2ViewModel main2ViewModel = this.viewModel;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        subscriptionItem.setVisible(main2ViewModel.isRewardedWordCountReady());
        return true;
    }

    /**
     * The banner is destroyed before super.onDestroy and billing is disconnected after it;
     * bannerAdView is not cleared here.
     */
    @Override
    protected void onDestroy() {
        AdBannerView adBannerView = this.bannerAdView;
        if (adBannerView != null) {
            adBannerView.destroyAd();
        }
        super.onDestroy();
        SubscriptionBilling subscriptionBilling = this.billingClient;
        if (subscriptionBilling == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBilling");
            subscriptionBilling = null;
        }
        subscriptionBilling.disconnect();
    }

    /**
     * Every branch, including ids not handled here, ends by returning the result of
     * super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch (menuItem.getItemId()) {
            case R.id.credits:
                AppUtils.INSTANCE.openCredits(this);
                break;
            case R.id.nav_clear_cache:
                AppUtils.INSTANCE.clearCache(this);
                break;
            case R.id.nav_consent_menu_item:
                getConsentManager().showPrivacyOptions(this);
                break;
            case R.id.nav_email:
                // ACTION_SENDTO with mailto data limits the chooser to apps that handle email.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto: feedback@mail.example"));
                startActivity(Intent.createChooser(intent, "Send feedback"));
                break;
            case R.id.nav_feedback:
                // Feedback sharing starts only when the item is visible; its completion callback
                // ignores whether anything was sent.
                if (menuItem.isVisible()) {
                    MediaHelpers.companion.shareFeedback(this, new Function1() {
                        @Override
                        public Object invoke(Object sent) {
                            return Unit.INSTANCE;
                        }
                    });
                    break;
                }
                break;
            case R.id.nav_premium:
                trackSubscriptionClick("sub button click 1 menu");
                break;
            case R.id.nav_rateApp:
                AppUtils.INSTANCE.rateApp(this);
                break;
            case R.id.nav_settings:
                openSettings();
                break;
            case R.id.nav_share:
                AppUtils.INSTANCE.shareApp(this);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The banner is paused before super.onPause; a screen view is logged each time the activity
     * pauses.
     */
    @Override
    protected void onPause() {
        AdBannerView adBannerView = this.bannerAdView;
        if (adBannerView != null) {
            adBannerView.pauseAd();
        }
        super.onPause();
        Main2ViewModel main2ViewModel = this.viewModel;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        main2ViewModel.logScreenView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The banner resumes before super.onResume, then the view model checks the app-open ad and
     * refreshes the streak state.
     */
    @Override
    protected void onResume() {
        AdBannerView adBannerView = this.bannerAdView;
        if (adBannerView != null) {
            adBannerView.resumeAd();
        }
        super.onResume();
        Main2ViewModel main2ViewModel = this.viewModel;
        Main2ViewModel main2ViewModel2 = null;
        if (main2ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
            main2ViewModel = null;
        }
        main2ViewModel.checkAppOpenAd();
        Main2ViewModel main2ViewModel3 = this.viewModel;
        if (main2ViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("main2ActivityViewModel");
        } else {
            main2ViewModel2 = main2ViewModel3;
        }
        main2ViewModel2.refreshStreakState();
        // The flag is cleared after the refresh, so one request gives one reload even across
        // several resumes.
        if (pendingRefresh) {
            refreshCurrentFragment();
            pendingRefresh = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    /**
     * The hook runs after super.onStart on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        onStartHook();
    }
}
