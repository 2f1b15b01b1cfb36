/*
 * Shows breath works in a two-column grid under a horizontal row of filter chips, fed by a
 * Koin-provided BelreNiaListViewModel: its state LiveData drives handleState and its events
 * LiveData drives handleEvent. Most helpers read binding, viewModel and adapter through checks
 * that throw when the field is unset, so onCreate must assign them before any observer fires. Each
 * DisplayedState refills the grid, rebuilds the chips and applies the first chip; a chip click
 * re-filters the model captured at that moment. The premium and editor screens report back through
 * two launchers created at construction, and both can make the ViewModel fetch again.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowMetrics;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belrenia.BelreNiaListUiModel;
import belrenia.BelreNiaAction;
import app.belrenia.BelreNiaUiModel;

import app.events.AppUtils;
import app.events.LocalizedStrings;
import app.events.TextKey;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.dialog.DialogChoice;
import app.dialog.PremiumDialog;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.AdUnitIds;
import app.ads2.AdLogger;
import app.analytics2.PeriodEventLogger;
import app.zenvilia.BelreNiaFragment;
import app.common.SnackbarHelper;
import app.common.SubscriptionPrompt;
import app.ui.binding.ActivityBelreNiaListBinding;
import background.images.ImageCatalog;
import app.obvalia.BelreNiaDefaultUiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.scope.Scope;

import ui.onboarding.UiUtilsKt;

/**
 * Activity responsible for displaying the list of available breath works.
 * <p>
 * The activity uses a [BelreNiaListViewModel] to fetch data and reacts to
 * [ListState] and [ListEvent] updates. It handles filtering, banner ads,
 * rewarded content, premium status, custom breath work management
 * and window styling.
 */
public final class BelreNiaListActivity extends AppCompatActivity {

    /**
     * Has no members. The single public constructor, which takes a marker, only delegates to the
     * private no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * A chip label paired with a function that maps a BelreNiaListUiModel to the entries to
     * show.
     */
    public static final class FilterType {
        /**
         * The text shown on the chip. It comes from string resources, except for the literal Timer
         * entry built in buildFilters.
         */
        private final String label;
        /**
         * Takes a BelreNiaListUiModel and returns a List of BelreNiaUiModel entries.
         * updateFilteredList casts the result to Iterable and each element to BelreNiaUiModel, so
         * any other return type fails there.
         */
        private final Function1 filterLogic;

        /**
         * Both arguments are checked and a null throws at once, so a FilterType never carries a
         * null label or filter.
         */
        public FilterType(String label, Function1 filterLogic) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(filterLogic, "filterLogic");
            this.label = label;
            this.filterLogic = filterLogic;
        }

        public final Function1 getFilterLogic() { return filterLogic; }

        public final String getLabel() { return label;
        }

        @Override
        public boolean equals(Object other) {
            // Two filters are equal only when their labels match and their function objects are
            // equal by their own equals. buildFilters reuses the singleton instances for the all,
            // simple, progressive and personalise chips, but it creates new PopularFilter,
            // DynamicFilter and TimerFilter objects on each call.
            if ((this == other)) return true;
            if ((!(other instanceof FilterType))) return false;
            FilterType filterType = ((FilterType) other);
            if ((!Intrinsics.areEqual(label, filterType.label))) return false;
            if ((!Intrinsics.areEqual(filterLogic, filterType.filterLogic))) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal filters give equal
            // hashes. The label hash is multiplied by 31 before the function hash is added: a
            // label hash of 10 and a function hash of 5 give 315.
            return ((label.hashCode() * 31)
                    + filterLogic.hashCode());
        }

        @Override
        public String toString() {
            return "FilterType(label=" + label + ", " + "filterLogic=" + filterLogic + ")";
        }
    }

    /**
     * Set once in onCreate from the inflated layout. Every access goes through a check that throws
     * UninitializedPropertyAccessException, so reading it before onCreate fails at once.
     */
    private ActivityBelreNiaListBinding binding;
    /**
     * Obtained through ViewModelLazy in onCreate, so it lives in this activity's ViewModelStore
     * and is the same object after a configuration change recreates the activity.
     */
    private BelreNiaListViewModel viewModel;
    /**
     * Created in setupRecycler with an empty list. Later lists replace its contents through
     * updateBreathWorks, and a loaded banner AdView is inserted into it as an item.
     */
    private BelreNiaListAdapter adapter;
    /**
     * Starts false. While it stays false, addBanner returns at once and onResume, onPause and
     * onDestroy skip their AdView loops.
     */
    private boolean showBannerAd = false;
    /**
     * Replaced by a new FilterAdapter on each showFilters call, one for every DisplayedState the
     * activity handles.
     */
    private FilterAdapter filterAdapter;

    // ActivityResult launcher for the Premium screen
    private final ActivityResultLauncher<Intent> premiumResultLauncher;
    /**
     * Used only by openEditor. Its callback ignores the result code, so the list refetches
     * whenever the editor returns, even after a cancel.
     */
    private final ActivityResultLauncher<Intent> refreshResultLauncher;

    // width of the banner ad in dp, taken from the current window width
    private int getAdWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        // From API 30, the current window's bounds replace the display width, so the banner is
        // sized to the window the activity occupies.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
            adWidthPixels = windowMetrics.getBounds().width();
        }
        // Divides pixels by density and truncates toward zero: 1080 px at density 2.75 gives 392
        // dp, not 393.
        return (int)(adWidthPixels / displayMetrics.density);
    }

    /**
     * Initializes the ActivityResult launchers.
     * <p>
     * - Premium screen results show a congratulation message and refresh the list.
     * - Editor results refresh the list via the ViewModel.
     */
    {
        // Both launchers are registered in the instance initializer because
        // registerForActivityResult must be called before the activity reaches the STARTED state;
        // registering later throws IllegalStateException.
        ActivityResultLauncher<Intent> premiumLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intrinsics.checkNotNullParameter(result, "result");
                        // Only a RESULT_OK whose intent carries a non-null premium extra shows the
                        // congratulation and refetches. A cancel, missing data or a missing extra
                        // is ignored.
                        if ((result.getResultCode() == Activity.RESULT_OK)) {
                            Intent data = result.getData();
                            if ((data != null) && (data.getStringExtra("Premium_activity_new_premium") != null)) {
                                showPremiumCongratulations();
                                BelreNiaListViewModel vm = viewModel;
                                if ((vm == null)) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    vm = null;
                                }
                                // update ui
                                vm.fetch();
                            }
                        }
                    }
                });
        Intrinsics.checkNotNullExpressionValue(premiumLauncher, "registerForActivityResul\u2026}\n            }\n        }");
        premiumResultLauncher = premiumLauncher;
        ActivityResultLauncher<Intent> refreshLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                Intrinsics.checkNotNullParameter(result, "result");
                                // update ui when coming back from editor
                                BelreNiaListViewModel vm = viewModel;
                                if ((vm == null)) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    vm = null;
                                }
                                vm.fetch();
                            }
                        });
        Intrinsics.checkNotNullExpressionValue(refreshLauncher, "registerForActivityResul\u2026ewModel.fetch()\n        }");
        refreshResultLauncher = refreshLauncher;
    }

    /**
     * Initializes the screen: binds views, sets up the ViewModel, RecyclerView,
     * observers and window styling, and triggers initial loading.
     *
     * @param savedInstanceState previously saved state, if any
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup binding
        ActivityBelreNiaListBinding inflatedBinding =
                ActivityBelreNiaListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        // Assigned before any helper runs, because setupClickListeners, setupRecycler and the
        // observers all read this field.
        binding = inflatedBinding;
        if ((inflatedBinding == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        setContentView(inflatedBinding.getRoot());

        // initialize viewmodel
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        // The first lambda names the store that keeps the instance. The second gives the factory,
        // which is used only when that store has no instance of this class yet.
        ViewModelLazy viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(BelreNiaListViewModel.class),
                new Function0() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore store = getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
                        return store;
                    }
                },
                new Function0() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        return GetViewModelFactoryKt.getViewModelFactory(BelreNiaListActivity.this, Reflection.getOrCreateKotlinClass(BelreNiaListViewModel.class), null, null, null, scope);
                    }
                });
        // getValue creates the ViewModel on first access, or returns the one already in the store,
        // for example after a rotation.
        BelreNiaListViewModel belreNiaListViewModel = (BelreNiaListViewModel) viewModelLazy.getValue();
        viewModel = belreNiaListViewModel;
        if ((belreNiaListViewModel == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            belreNiaListViewModel = null;
        }
        // The load starts before any observer exists. LiveData keeps its latest value and hands it
        // to an observer once that observer becomes active, so a result posted in between is not
        // lost.
        belreNiaListViewModel.fetch();

        // setup and observe
        initializeUi();
        // Observers added here only receive values once the activity is started, which is after
        // onCreate returns. So setupRecycler below still creates the adapter before handleState
        // can use it.
        observeViewModel();

        setupRecycler();

        // register custom Back handler
        setupBackHandler();
        applyWindowStyle();
        BelreNiaListViewModel bwViewModel = viewModel;
        if ((bwViewModel == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            bwViewModel = null;
        }
        // Starts loading a rewarded ad for this activity at creation. handleEvent repeats the call
        // when a ListEvent.Back arrives.
        bwViewModel.loadRewardedAd(this);
    }

    /**
     * Applies the window colors and the light/dark status and navigation bar icons.
     * <p>
     * The icon color follows the current day/night mode.
     */
    private void applyWindowStyle() {
        final int backgroundColor = getColor(R.color.basic_background);
        getWindow().setStatusBarColor(backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        UiUtilsKt.configureWindow(window, true);
        // Light bars mean dark icons. In a light theme isDarkTheme is false, lightBars is true and
        // the icons turn dark against the light background.
        final boolean lightBars = !UiUtilsKt.isDarkTheme(this);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(lightBars);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(lightBars);
    }

    /**
     * Initializes UI listeners and static UI elements.
     */
    private void initializeUi() {
        setupClickListeners();
    }

    /**
     * Sets click listeners for add and back buttons.
     */
    private void setupClickListeners() {
        ActivityBelreNiaListBinding activityBinding = binding;
        if ((activityBinding == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBinding = null;
        }
        final BelreNiaListActivity activity = this;
        // The lambdas forward to static helpers that take the activity explicitly. The add button
        // only reports the click, and the ViewModel decides what follows.
        activityBinding.addCustomBelreNiaFab.setOnClickListener(view -> onAddCustomClicked(activity, view));
        ActivityBelreNiaListBinding backBinding = binding;
        if ((backBinding == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        // The on-screen back arrow and the system back gesture both use finishWithResult, so both
        // return the same result to the caller.
        backBinding.returnArrowLayout.setOnClickListener(view -> onBackButtonClicked(activity, view));
    }

    private static final void onAddCustomClicked(BelreNiaListActivity activity, View v) {
        BelreNiaListViewModel vm = activity.viewModel;
        if ((vm == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.onAddCustomBelreNiaClicked();
    }

    private static final void onBackButtonClicked(BelreNiaListActivity activity, View v) {
        activity.finishWithResult();
    }

    /**
     * Handles system back navigation by finishing the screen with a result.
     */
    private void setupBackHandler() {
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "onBackPressedDispatcher");
        // Registered with this activity as lifecycle owner and enabled from the start. While
        // enabled, system back reaches finishWithResult instead of the default finish, and the
        // callback is removed when the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new Function1() {
            public void onBackPressed(OnBackPressedCallback addCallback) {
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                finishWithResult();
            }

            @Override
            public Object invoke(Object p1) {
                onBackPressed((OnBackPressedCallback) p1);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sets up the grid layout manager and attaches the list adapter.
     * <p>
     * Items of view type 2 span both columns.
     */
    private void setupRecycler() {
        final GridLayoutManager grid = new GridLayoutManager(this, 2);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter field when layout asks for a span, not when the
                // lookup is built. So the adapter assigned further down is the one consulted.
                BelreNiaListAdapter listAdapter = adapter;
                if ((listAdapter == null)) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    listAdapter = null;
                }
                // For items of view types 1, 2, 1, 1 the spans are 1, 2, 1, 1. The first card sits
                // alone on its row because the next item needs two spans, and the last two cards
                // then share a row.
                return (
                        ((listAdapter.getItemViewType(position)
                                == 2)) ? 2 : 1);
            }
        });
        ActivityBelreNiaListBinding bindingA = binding;
        if ((bindingA == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingA = null;
        }
        bindingA.talvaTorRecycler.setLayoutManager(grid);
        // The adapter starts with an empty item list. Item actions are routed to onItemAction.
        adapter = new BelreNiaListAdapter(new ArrayList<>(), "", new Function2() {

            public final void onItemClicked(BelreNiaListAdapter.BelreNiaAction act, BelreNiaUiModel item) {
                Intrinsics.checkNotNullParameter(act, "p0");
                Intrinsics.checkNotNullParameter(item, "p1");
                onItemAction(act, item);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                onItemClicked((BelreNiaListAdapter.BelreNiaAction) p1, (BelreNiaUiModel) p2);
                return Unit.INSTANCE;
            }
        });
        ActivityBelreNiaListBinding b = binding;
        if ((b == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        RecyclerView r = b.talvaTorRecycler;
        BelreNiaListAdapter a = adapter;
        if ((a == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            a = null;
        }
        // The adapter is attached after the layout manager, and both exist before handleState
        // first pushes a list.
        r.setAdapter(a);
    }

    /**
     * Subscribes to [ListState] and [ListEvent] streams from the ViewModel.
     */
    private void observeViewModel() {
        BelreNiaListViewModel vm = viewModel;
        if ((vm == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        // Observing with the activity as owner limits delivery to the STARTED and RESUMED states,
        // and the observer is dropped on destroy.
        vm.getState().observe(this, new Observer<ListState>() {
            @Override
            public void onChanged(ListState state) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                handleState(state);
            }
        });
        BelreNiaListViewModel bwViewModel = viewModel;
        if ((bwViewModel == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            bwViewModel = null;
        }
        bwViewModel.getEvents().observe(this, new Observer<ListEvent>() {
            @Override
            public void onChanged(ListEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                handleEvent(event);
            }
        });
    }

    /**
     * Handles high-level UI states such as loading placeholders or displaying the list.
     */
    private void handleState(ListState state) {
        // Loading maps to showEmpty, which draws nothing. Empty, and any other state, falls
        // through without changing the grid or the chips.
        if ((state instanceof ListState.Loading)) showEmpty();
        else if ((state instanceof ListState.DisplayedState)) {
            // showBreathWorks pushes the full sorted list and sets the title. showFilters then
            // rebuilds the chips and at once replaces the grid with the first chip's result.
            showBreathWorks(((ListState.DisplayedState) state).getUiModel());
            showFilters(((ListState.DisplayedState) state).getUiModel());
        } else Intrinsics.areEqual(state, ListState.Empty.INSTANCE);
    }

    /**
     * Handles one-time UI events forwarded by the ViewModel.
     */
    private void handleEvent(ListEvent event) {
        // Each event maps to one action: Retry shows the premium-only message,
        // ShowAdOrPremiumDialog opens the reward choice and Back reloads a rewarded ad.
        // ShowMessage shows text through AppUtils, Finish opens the editor with no item,
        // StartMainActivity opens the main screen and EditBelreNia opens the editor on that item.
        // Unknown events are ignored.
        if ((event instanceof ListEvent.Retry)) showNoAdsMessage();
        else if ((event instanceof ListEvent.ShowAdOrPremiumDialog))
                showRewardedDialog(((ListEvent.ShowAdOrPremiumDialog) event).getType());
        else if ((event instanceof ListEvent.Back)) {
            BelreNiaListViewModel vm = viewModel;
            if ((vm == null)) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                vm = null;
            }
            vm.loadRewardedAd(this);
        } else if ((event instanceof ListEvent.ShowMessage)) AppUtils.helper.showMessage(this, ((ListEvent.ShowMessage) event).getMessage());
        else if ((event instanceof ListEvent.Finish)) openEditor(null);
        else if ((event instanceof ListEvent.StartMainActivity)) openMainWithBelreNia((((ListEvent.StartMainActivity) event).getUiModel()));
        else if ((event instanceof ListEvent.EditBelreNia)) openEditor(((ListEvent.EditBelreNia) event).getItem());
    }

    /**
     * Opens MainActivity with the selected breath work and closes this screen.
     */
     private void openMainWithBelreNia(app.bralavio.BelreNiaUiModel selection) {
        // MainActivity receives a boolean flag, the selected model and its image item as extras
        // under fixed keys.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fbwl", true);
        intent.putExtra("fbwl2311", selection);
        intent.putExtra("ep0wl9t2311", selection.getImageItem());
        startActivity(intent);
        // finish destroys this list instance, so it does not stay behind MainActivity.
        finish();
    }


    /**
     * Handles a choice made in the reward dialog. It maps the choice to a label, writes two log
     * lines, then either plays a rewarded ad or opens the subscription screen. For SHOW_AD the ad
     * log line reads " bwCount rewarded click - [ showAd ]".
     */
    public final void onRewardedButtonClicked(BelreNiaAction type, DialogChoice onButtonClick) {final String action;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        switch (onButtonClick) {
            case SHOW_AD:
                action = "showAd";
                break;
            case SHOW_PREMIUM:
                action = "showPremium";
                break;
            // Any other DialogChoice constant throws NoWhenBranchMatchedException before either
            // log line is written.
            default:
                throw new NoWhenBranchMatchedException();
        }
        final String action1 = " bwCount rewarded click - [ " + action + " ]";
        final String action2 = " bwCount rewarded click - monthly -[ " + action + " ]";
        AdLogger.INSTANCE.logAdStatus(action1);
        BelreNiaListViewModel vm = viewModel;
        if ((vm == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.logMonthlyEvent(action2);
        switch (onButtonClick) {
            case SHOW_AD:
                showRewardedAd(type);
                break;
            case SHOW_PREMIUM:
                // This start does not go through premiumResultLauncher, so its result does not
                // reach that launcher's callback.
                SubscriptionActivity.Companion.start(this, "rewarded Dialog - bwCount Catalog");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog offering either a rewarded ad or premium.
     * @param type The type of request
     */
    public final void showRewardedDialog(final BelreNiaAction type) {
        // Logs that the dialog is shown, to the ad log and as a monthly event, before the dialog
        // is built.
        Intrinsics.checkNotNullParameter(type, "type");
        AdLogger.INSTANCE.logAdStatus("bwCount rewarded dial - shown");
        BelreNiaListViewModel vm = viewModel;
        if ((vm == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.logMonthlyEvent(" bwCount rewarded - monthly - shown");
        // A local function reference that captures type. The dialog only reports which button was
        // pressed, and the request type is added back here.
        final class DialogClickedReference extends FunctionReferenceImpl implements Function1 {
            DialogClickedReference() {
                // The owner, name and signature arguments are reflection metadata for the
                // reference. Calls go through invoke, which casts to DialogChoice and forwards to
                // onRewardedButtonClicked.
                super(1, Intrinsics.Kotlin.class, "onDialogClicked", "showAdOrPremiumDialog$onDialogClicked(Lcom/brasania/evolved_user/ballmovement/v2/ui/activity/breathworklist/BelreNiaListActivity;Lcom/brasania/evolved_user/ballmovement/v2/ui/activity/breathworklist/PostRewardedType;Lcom/brasania/evolved_user/ballmovement/v2/ui/disney/dialog/ClickType;)V", 0);
            }

            @Override
            public Object invoke(Object p1) {
                onDialogClicked((DialogChoice) p1);
                return Unit.INSTANCE;
            }

            public final void onDialogClicked(DialogChoice p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                onRewardedButtonClicked(type, p0);
            }
        }
        new PremiumDialog(this, new DialogClickedReference()).show();
    }

    /**
     * Shows a message that custom breath works are available for premium only.
     */
    private void showNoAdsMessage() {
        // The text is looked up in LocalizedStrings by key, not in this activity's string
        // resources.
        String infoMessage = LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY);
        SubscriptionPrompt prompt = new SubscriptionPrompt();
        ActivityBelreNiaListBinding b = binding;
        if ((b == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        ConstraintLayout root = b.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The prompt is attached to the binding's root layout, so binding must already be set.
        prompt.showMessage(root, infoMessage, "custom BelreNia", 3000);
    }

    /**
     * Loading state; nothing is shown.
     */
    private void showEmpty() {
    }

    /**
     * Renders a list of available breath works, sorting entries with breath pattern type 2 last.
     *
     * @param list UI list models from the ViewModel
     */
    private void showBreathWorks(BelreNiaListUiModel list) {
        // sortedWith is stable, so only pattern type 2 moves. Pattern types 2, 0, 3, 2, 1 get keys
        // 1, 0, 0, 1, 0 and come out as 0, 3, 1, 2, 2, keeping the original order inside each
        // group.
        final List sorted = CollectionsKt.sortedWith((Iterable) list.getBreathWorks(), (Comparator) (new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                int firstKey =
                        ((((BelreNiaUiModel) first).getBelreNia().getBreathPatternType() == 2)
                                ? 1 : 0);
                int secondKey =
                        (((BelreNiaUiModel) second).getBelreNia().getBreathPatternType() == 2) ? 1 : 0;
                return ComparisonsKt.compareValues(firstKey, secondKey);
            }
        }));
        BelreNiaListAdapter a = adapter;
        if ((a == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            a = null;
        }
        a.updateBreathWorks(sorted);
        ActivityBelreNiaListBinding b = binding;
        if ((b == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        // The title comes from the same model snapshot as the list.
        b.titleText.setText(list.getTitle());
        // addBanner runs on every DisplayedState. With showBannerAd true, each call creates and
        // loads a new AdView.
        addBanner();
    }

    private void addBanner() {
        if (!showBannerAd) {
            return;
        }
        final AdView banner = new AdView(this);
        // The adaptive inline size depends on the current orientation and on the dp width from
        // getAdWidth. The ads SDK picks the height for that width.
        AdSize a = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, getAdWidth());
        Intrinsics.checkNotNullExpressionValue(a, "getCurrentOrientationInl\u2026nnerAdSize(this, adWidth)");
        banner.setAdSize(a);
        banner.setAdUnitId(AdUnitIds.INSTANCE.getAdaptiveBannerAdUnitId());
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {}

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
            }

            @Override
            public void onAdLoaded() {
                // Only a loaded ad enters the list. insertAdView adds the AdView to the adapter's
                // items, which is where onResume, onPause and onDestroy look for it. A failed load
                // leaves the list unchanged.
                Log.d("BannerAd", "Ad loaded successfully");
                BelreNiaListAdapter listAdapter = adapter;
                if ((listAdapter == null)) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    listAdapter = null;
                }
                listAdapter.insertAdView(banner);
            }

            @Override
            public void onAdOpened() {}
        });
        // A plain request with no extra targeting.
        AdRequest config = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(config, "Builder()\n            .build()");
        banner.loadAd(config);
    }

    /**
     * Required resume lifecycle for banner ad.
     */
    @Override
    protected void onResume() {
        // Only AdView items are resumed. Breath work items in the same list are skipped by the
        // instanceof check.
        if (showBannerAd) {
            BelreNiaListAdapter listAdapter = adapter;
            if ((listAdapter == null)) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                listAdapter = null;
            }

            for (Object next : listAdapter.getItems()) {
                if (next instanceof AdView) ((AdView) next).resume();
            }

        }
        super.onResume();
    }

    /**
     * Required pause lifecycle for banner ad.
     */
    @Override
    protected void onPause() {
        // Mirrors onResume: ads are paused before the superclass call.
        if (showBannerAd) {
            BelreNiaListAdapter listAdapter = adapter;
            if ((listAdapter == null)) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                listAdapter = null;
            }

            for (Object next : listAdapter.getItems()) {
                if (next instanceof AdView) ((AdView) next).pause();
            }

        }
        super.onPause();
    }

    /**
     * Required destroy lifecycle for banner ad.
     */
    @Override
    protected void onDestroy() {
        if (showBannerAd) {
            BelreNiaListAdapter listAdapter = adapter;
            if ((listAdapter == null)) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                listAdapter = null;
            }

            // Each AdView item is destroyed before super.onDestroy. The adapter field must still
            // be set, or the check throws.
            for (Object next : listAdapter.getItems()) {
                if (next instanceof AdView) ((AdView) next).destroy();
            }

        }
        super.onDestroy();
    }

    /**
     * Handles per-item user actions (SEE_MORE, SELECT, EDIT, DELETE).
     */
    private void onItemAction(BelreNiaListAdapter.BelreNiaAction action, BelreNiaUiModel item) {
        // SEE_MORE opens the detail dialog, SELECT and EDIT are handed to the ViewModel, and
        // DELETE asks for confirmation first. Any other action does nothing.
        switch (action) {
            case SEE_MORE:
                showSeeMoreDialog(item);
                break;
            case SELECT_BREATH_WORK:
                selectBelreNia(item);
                break;
            case EDIT_BREATH_WORK: {
                BelreNiaListViewModel vm = viewModel;
                if ((vm == null)) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }
                vm.editBelreNia(item);
                break;
            }
            case DELETE_CUSTOM_BREATH_WORK:
                confirmDeleteBelreNia(item);
                break;
            default:
                break;
        }
    }

    /**
     * Displays the BelreNia detail dialog.
     */
    private void showSeeMoreDialog(BelreNiaUiModel item) {
        // The dialog fragment receives the breath work itself, not the UI wrapper.
        DialogFragment fragment = BelreNiaFragment.FACTORY.newInstance(item.getBelreNia());
        FragmentManager manager = getSupportFragmentManager();
        Unit shown = null;
        // If no fragment manager is returned, nothing is shown and a critical bug event is logged
        // instead. Unit serves only as a marker that the dialog was shown.
        if ((manager != null)) {
            fragment.show(manager, "fullScreenDialogInfo");
            shown = Unit.INSTANCE;
        }
        if ((shown == null)) {
            PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", " bw list12 null", null, null, 24, null);
        }
    }

    /**
     * Triggers the selection flow inside the ViewModel.
     * @param item The selected BelreNia model
     */
    private void selectBelreNia(BelreNiaUiModel item) {
        BelreNiaListViewModel vm = viewModel;
        if ((vm == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.selectBelreNia(item);
    }

    /**
     * Shows a dialog to confirm BelreNia removal.
     * <p>
     * Deletion is only allowed for Custom BreathWorks.
     * @param belreNia The BelreNia selected for deletion
     */
    private void confirmDeleteBelreNia(final BelreNiaUiModel belreNia) {
        // Guard: a non-custom entry is logged as a bug and the method returns without showing a
        // dialog, so built-in breath works cannot be deleted from here.
        if ((!belreNia.getBelreNia().isCustom())) {
            PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "BelreNiaList", "bw to delete is not custom", null, null, 24, null);
            return;
        }

        AppUtils.AppHelper helper = AppUtils.helper;
        String string = getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete)");
        // The delete runs inside the callback given to showConfirmDialog. It uses the id read from
        // the breath work captured when the dialog opened.
        helper.showConfirmDialog(this, string, new Function0() {

            @Override
            public Object invoke() {
                BelreNiaListViewModel vm = viewModel;
                if ((vm == null)) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vm = null;
                }
                vm.deleteBelreNia(belreNia.getBelreNia().getId());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Confirms success of premium acquisition by showing a small snack bar.
     */
    private void showPremiumCongratulations() {
        // android.R.id.content is the activity's content frame, so the snackbar attaches to it.
        View rootView = findViewById(android.R.id.content);
        String message = LocalizedStrings.instance.getText(TextKey.PREMIUM_CONGRATULATION);
        SnackbarHelper snackbarHelper = new SnackbarHelper();
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        SnackbarHelper.showSnackbarWithDefaults(snackbarHelper, rootView, message, 0, null, null, 28, null);
    }

    /**
     * Asks the ViewModel to show a rewarded ad for the given type.
     */
    public final void showRewardedAd(BelreNiaAction type) {
        Intrinsics.checkNotNullParameter(type, "type");
        BelreNiaListViewModel vm = viewModel;
        if ((vm == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        vm.showRewardedAd(this, type);
    }

    /**
     * Finishes the activity with RESULT_OK and a result intent.
     */
    private void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("loacffd", "dskjdkj");
        // -1 equals Activity.RESULT_OK. The caller receives it together with one string extra
        // whose key and value are fixed.
        setResult(-1, resultIntent);
        finish();
    }

    /**
     * Launches the Editor activity to create or edit custom BelreNia entries.
     *
     * @param belreNia Existing model to edit, or `null` if creating a new BelreNia
     */
    private void openEditor(final BelreNiaUiModel belreNia) {
        Intent editIntent = new Intent(this, EditCustomBelreNiaActivity.class);
        putWorkExtras(editIntent, belreNia);
        // Launching through refreshResultLauncher makes the list fetch again when the editor
        // returns.
        refreshResultLauncher.launch(editIntent);
    }

    /**
     * Puts the source and, when editing, the breath work to edit into the editor intent.
     */
    private void putWorkExtras(Intent intent, BelreNiaUiModel belreNia) {
        // The source extra is the simple class name of the list adapter, BelreNiaListAdapter.
        intent.putExtra("bwdl4sou42ce", BelreNiaListAdapter.class.getSimpleName());
        String isNew;
        if (belreNia != null) {
            BelreNia work = belreNia.getBelreNia();
            // An edit always pairs the breath work with catalog image id 2. checkNotNull throws a
            // NullPointerException if the catalog has no such image, before any editor starts.
            ImageItem image = new ImageCatalog().findById("2");
            Intrinsics.checkNotNull(image);
            intent.putExtra("ecbfbwl26311", new BelreNiaDefaultUiModel(work, image));
            // The new/edit flag is sent as the string true or false, not as a boolean, so the
            // receiver has to read it as a String extra.
            isNew = "false";
        } else {
            isNew = "true";
        }
        intent.putExtra("ecbfbwodl2311", isNew);
    }

    /**
     * Builds the filters shown above the breath work list.
     * @return The list of filters
     */
    public final List buildFilters() {
        // Seven chips in fixed order: all, popular, simple, dynamic, progressive, Timer,
        // personalise. Index 0 is the one showFilters applies first.
        FilterType[] filters = new FilterType[7];
        String all = getString(R.string.all);
        Intrinsics.checkNotNullExpressionValue(all, "getString(R.string.all)");
        filters[0] = new FilterType(all, (Function1) AllFilter.INSTANCE);
        String popular = getString(R.string.popular);
        Intrinsics.checkNotNullExpressionValue(popular, "getString(R.string.popular)");
        // PopularFilter, DynamicFilter and TimerFilter are inner classes that call back into this
        // activity, so each buildFilters call makes new instances. The other four are shared
        // singletons.
        PopularFilter popularFilter = new PopularFilter();
        filters[1] = new FilterType(popular, (Function1) popularFilter);
        String simple = getString(R.string.simple);
        Intrinsics.checkNotNullExpressionValue(simple, "getString(R.string.simple)");
        filters[2] = new FilterType(simple, (Function1) SimpleFilter.INSTANCE);
        String dynamic = getString(R.string.dynamic);
        Intrinsics.checkNotNullExpressionValue(dynamic, "getString(R.string.dynamic)");
        DynamicFilter dynamicFilter = new DynamicFilter();
        filters[3] = new FilterType(dynamic, (Function1) dynamicFilter);
        String progressive = getString(R.string.progressive);
        Intrinsics.checkNotNullExpressionValue(progressive, "getString(R.string.progressive)");

        filters[4] = new FilterType(progressive, (Function1) ProgressiveFilter.INSTANCE);
        TimerFilter timer = new TimerFilter();
        // The Timer label is a literal string, so unlike the other six labels it does not come
        // from getString and does not change with the device language.
        filters[5] = new FilterType("Timer", (Function1) timer);
        String personalize = getString(R.string.personalise);
        Intrinsics.checkNotNullExpressionValue(personalize, "getString(R.string.personalise)");
        filters[6] = new FilterType(personalize, (Function1) CustomFilter.INSTANCE);
        return CollectionsKt.listOf(filters);
    }

    /**
     * Sets up the filter list and its click handling, then shows the first filter.
     * @param uiModel The list of BreathWorks to filter
     */
    public final void showFilters(final BelreNiaListUiModel uiModel) {
        Intrinsics.checkNotNullParameter(uiModel, "uiModel");
        List filters = buildFilters();
        ActivityBelreNiaListBinding bindingA = binding;
        if ((bindingA == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingA = null;
        }
        // Orientation 0 is the horizontal constant and false keeps the layout unreversed, so chips
        // appear in the order buildFilters gives.
        bindingA.filtersRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // The click callback captures this uiModel, so every chip filters the snapshot from this
        // DisplayedState until the next one rebuilds the adapter.
        filterAdapter = new FilterAdapter(filters, new Function1() {

            public final void onFilterSelected(FilterType selectedFilter) {
                Intrinsics.checkNotNullParameter(selectedFilter, "selectedFilter");
                updateFilteredList(selectedFilter, uiModel);
            }

            @Override
            public Object invoke(Object p1) {
                onFilterSelected((FilterType) p1);
                return Unit.INSTANCE;
            }
        });
        ActivityBelreNiaListBinding b = binding;
        if ((b == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        RecyclerView r = b.filtersRecycler;
        FilterAdapter a = filterAdapter;
        if ((a == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("filterAdapter");
            a = null;
        }
        r.setAdapter(a);
        // Applying the first filter here replaces the full list that showBreathWorks just set with
        // the non-custom entries only.
        updateFilteredList((FilterType) filters.get(0), uiModel);
    }

    /**
     * When a new filter is selected, update the list based on the logic in the `filter`,
     * sorting entries with breath pattern type 2 last.
     * @param filter The new filter selected by the user
     * @param uiModel The list of BreathWorks to filter
     */
    private void updateFilteredList(FilterType filter, BelreNiaListUiModel uiModel) {
        // The result of invoke is cast to Iterable and sorted with the same stable rule as
        // showBreathWorks, so pattern type 2 entries still end up last within a filtered view.
        List filteredBreathWorks = CollectionsKt.sortedWith((Iterable) filter.getFilterLogic().invoke(uiModel),
                (Comparator) (new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        int firstKey =
                                ((((BelreNiaUiModel) first).getBelreNia().getBreathPatternType() == 2)
                                        ? 1 : 0);
                        int secondKey =
                                ((
                                        ((BelreNiaUiModel) second).getBelreNia().getBreathPatternType() == 2)
                                        ? 1 : 0);
                        return ComparisonsKt

                        .compareValues(
                                firstKey,
                                secondKey);
                    }
                }));
        BelreNiaListAdapter a = adapter;
        if ((a == null)) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            a = null;
        }
        // updateBreathWorks receives a new list each time. Filtering and sorting both build fresh
        // lists, so the model's own list is never changed.
        a.updateBreathWorks(filteredBreathWorks);
    }

    /**
     * Used by the "Timer" filter to check the breath pattern type.
     */
    public final boolean isTwoPattern(int type) {
        // Delegates to AppUtils.helper.isTwo. TimerFilter calls it only for non-custom entries.
        return AppUtils.helper.isTwo(type);
    }

    /**
     * Used by the "dynamic" filter to check the breath pattern type.
     */
    public final boolean isSpecialPattern(int type) {
        // Delegates to AppUtils.helper.isSpecialState. DynamicFilter calls it only for non-custom
        // entries.
        return AppUtils.helper.isSpecialState(type);
    }


    /**
     * An inner class, so each instance holds a reference to the activity and reads its viewModel
     * at filter time, not when the filter was built.
     */
    private final class PopularFilter extends Lambda implements Function1 {
        public PopularFilter() {
            super(1);
        }

        public final List filter(BelreNiaListUiModel uiModel) {
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
            // Captured once per call. The loop below reads activity.viewModel again for each
            // non-custom entry.
            final BelreNiaListActivity activity = BelreNiaListActivity.this;
            Collection destination = new ArrayList();
            Iterator iterator = breathWorks.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                BelreNiaUiModel it = (BelreNiaUiModel) element;
                boolean matches = false;
                // Custom entries are dropped before the ViewModel is consulted. Popularity is
                // decided by the breath work's type, not by its breath pattern type.
                if (!it.getBelreNia().isCustom()) {
                    BelreNiaListViewModel vm = activity.viewModel;
                    if ((vm == null)) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        vm = null;
                    }
                    if (vm.isPopular(it.getBelreNia().getType())) {
                        matches = true;
                    }
                }

                if (matches) {
                    destination.add(element);
                }
            }

            // The order follows the model's list, and an empty model gives an empty list.
            return (List) destination;
        }

        @Override
        public Object invoke(Object p1) {
            return this.filter((BelreNiaListUiModel) p1);
        }
    }


    /**
     * Keeps non-custom entries whose breath pattern type passes isSpecialPattern. It needs the
     * enclosing activity to reach that method.
     */
    private final class DynamicFilter extends Lambda implements Function1 {

        public DynamicFilter() {
            super(1);
        }

        public final List filter(BelreNiaListUiModel uiModel) {
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
            final BelreNiaListActivity activity = BelreNiaListActivity.this;
            Collection destination = new ArrayList();
            Iterator iterator = breathWorks.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                BelreNiaUiModel it = (BelreNiaUiModel) element;
                // && short-circuits, so isSpecialPattern is never called for a custom entry.
                boolean matches = !it.getBelreNia().isCustom() && activity.isSpecialPattern(it.getBelreNia().getBreathPatternType());
                if (matches) {
                    destination.add(element);
                }
            }

            return (List) destination;
        }

        @Override
        public Object invoke(Object p1) {
            return this.filter((BelreNiaListUiModel) p1);
        }
    }


    /**
     * Keeps non-custom entries whose breath pattern type passes isTwoPattern, for the chip
     * labelled Timer.
     */
    private final class TimerFilter extends Lambda implements Function1 {

        public TimerFilter() {
            super(1);
        }

        public final List filter(BelreNiaListUiModel uiModel) {
            Intrinsics.checkNotNullParameter(uiModel, "uiModel");
            Iterable breathWorks = (Iterable) uiModel.getBreathWorks();
            final BelreNiaListActivity activity = BelreNiaListActivity.this;
            Collection destination = new ArrayList();
            Iterator iterator = breathWorks.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                BelreNiaUiModel it = (BelreNiaUiModel) element;
                // Same short-circuit as the dynamic filter: the helper runs only for non-custom
                // entries.
                boolean matches = !it.getBelreNia().isCustom() && activity.isTwoPattern(it.getBelreNia().getBreathPatternType());
                if (matches) {
                    destination.add(element);
                }
            }

            return (List) destination;
        }

        @Override
        public Object invoke(Object p1) {
            return this.filter((BelreNiaListUiModel) p1);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
