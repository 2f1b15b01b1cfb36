/*
 * Shows the item list in a two-column grid and turns view model output into screen actions.
 * onCreateView inflates the binding, and onViewCreated resolves BelreNiaListViewModel through
 * Koin, builds the recycler and click listener, subscribes to three LiveData streams tied to the
 * view lifecycle and preloads an ad. Events from the view model pass through handleEvent, which
 * removes rows, shows toasts, opens other screens or shows the premium dialog; the dialog and
 * adapter report clicks back through function references. Two result launchers reload the data
 * when the edit or main screen returns, or when the catalog or list screen returns OK with a
 * matching extra. A red indicator blinks while an ad is ready and stops when the add button is
 * tapped or the fragment pauses.
 */
package app.belrenia.list;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdLogger;
import app.bralavio.BackgroundAudioChoice;
import app.bralavio.BelreNiaUiModel;
import app.obvalia.BelreNiaDefaultUiModel;
import app.dialog.DialogChoice;
import app.dialog.PremiumDialog;
import app.events.AppUtils;
import app.ui.binding.BelreNiaSelectionFragmentBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity;
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final public class BelreNiaListFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; read through getBinding, which throws
     * while it is null.
     */
    private BelreNiaSelectionFragmentBinding binding;
    /**
     * Null until setupRecycler runs, so every use checks it first.
     */
    private BelreNiaAdapter adapter;
    /**
     * Assigned in onViewCreated before anything else reads it; click handlers and observers assume
     * it is set.
     */
    private BelreNiaListViewModel viewModel;
    /**
     * The latest blink animation, kept so a later visibility change or onPause can cancel it.
     */
    private ObjectAnimator runningAnimator;

    /**
     * Tapping the add button asks the view model to check premium status and at once hides the
     * indicator, which also cancels any blink in progress.
     */
    private void setupClickListeners() {
        getBinding().addBelreNiaButton.setOnClickListener(view -> {
            viewModel.checkPremiumStatus();
            setAnimatedVisibility(false);
        });
    }

    // Any result from the edit screen or the main activity reloads the list.
    private final ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            // Ignores the result code and data, so even a cancelled return reloads the list.
            reloadData();
        }
    });
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; registering later in the lifecycle throws.
     */
    private final ActivityResultLauncher<Intent> listLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intrinsics.checkNotNullParameter(result, "result");

            // Reloads only on RESULT_OK with a non-null intent whose extra under the given key
            // equals the one matching value; a cancelled return, missing data or any other extra
            // value leaves the list unchanged.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String returnedMessage = data.getStringExtra("loacffd");

                    if (returnedMessage != null) {
                        switch (returnedMessage) {
                            case "dskjdkj": {
                                reloadData();
                            }
                            break;

                            default:
                                break;
                        }
                    }
                }
            }
        }
    });

    private void setupRecycler() {
        RecyclerView recyclerView = getBinding().belreNiaList;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Binds the adapter's callbacks to this fragment: an item or delete tap reaches
        // onItemClicked and an edit tap reaches onEditButtonClicked.
        adapter = new BelreNiaAdapter(new ItemClickRef(BelreNiaListFragment.this), new EditClickRef(BelreNiaListFragment.this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter must exist before observeViewModel delivers the first list, and
     * refreshVisibility reads the view model, so this runs after the view model is assigned and
     * before observers are attached.
     */
    private void initViews() {
        setupRecycler();
        setupClickListeners();
        refreshVisibility();
    }

    /**
     * Data events are matched with instanceof and singleton events by equality with their instance
     * field; an event of a type not listed falls through with no action. StartPurchase only
     * preloads an ad here.
     */
    private void handleEvent(BelreNiaListEvent event) {
        if (event instanceof BelreNiaListEvent.RemoveBelreNia) {
            // A removal that arrives before the adapter exists is dropped.
            if (adapter != null) {
                adapter.removeItem(((BelreNiaListEvent.RemoveBelreNia) event).getBelreNiaUIModel());
            }
        } else if (event instanceof BelreNiaListEvent.ErrorMessage) {
            AppUtils.helper.showToast(requireContext(), ((BelreNiaListEvent.ErrorMessage) event).getMsg());
        } else if (event instanceof BelreNiaListEvent.StartMainActivity) {
            openMainActivity(((BelreNiaListEvent.StartMainActivity) event).getBelreNiaUIModel());
        } else if (Intrinsics.areEqual(event, BelreNiaListEvent.StartPurchase.instance)) {
            viewModel.preloadAd(requireActivity());
        } else if (Intrinsics.areEqual(event, BelreNiaListEvent.ShowRewardedDialog.instance)) {
            showRewardedDialog();
        } else if (Intrinsics.areEqual(event, BelreNiaListEvent.ReloadList.instance)) {
            reloadData();
        } else if (event instanceof BelreNiaListEvent.ShowMessage) {
            AppUtils.helper.showToast(requireContext(), ((BelreNiaListEvent.ShowMessage) event).getMsg());
        } else if (event instanceof BelreNiaListEvent.OpenCatalog) {
            openCatalog();
        } else if (event instanceof BelreNiaListEvent.OpenBelreNiaList) {
            openBelreNiaList();
        }
    }

    /**
     * Visibility is applied first, then any running blink is cancelled; hiding stops there, while
     * showing starts a new blink and asks the view model for FAB ads. Any exception from these
     * steps is printed and swallowed, so the visibility already set stays in place.
     */
    private void setAnimatedVisibility(final boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        getBinding().redIndicator.setVisibility(visibility);


        try {
            ObjectAnimator animator = runningAnimator;
            if (animator != null) {
                animator.cancel();
            }
            if (!isVisible) return;

            // Blinks the indicator a limited number of times.
            ObjectAnimator anim = ObjectAnimator.ofFloat(getBinding().redIndicator, "alpha", 0f, 1f);
            // With REVERSE and a repeat count of 12 the animation runs 13 times of 1600 ms, 20800
            // ms in all, alternating 0 to 1 and 1 to 0; the odd run count means it ends fully
            // opaque.
            anim.setDuration(1600);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(12);

            // Stored before start so the next call or onPause can cancel this exact animator.
            runningAnimator = anim;

            anim.start();

            viewModel.showFabAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private BelreNiaSelectionFragmentBinding getBinding() {
        BelreNiaSelectionFragmentBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Shows and blinks the indicator only when the view model reports an ad ready; otherwise hides
     * it.
     */
    private void refreshVisibility() {
        setAnimatedVisibility(viewModel.isAdReady());
    }

    /**
     * Observers use the view lifecycle owner, so they detach at onDestroyView together with the
     * binding; this must run after onCreateView for getViewLifecycleOwner to be available.
     */
    private void observeViewModel() {
        viewModel.getEvents().observe(getViewLifecycleOwner(), new Observer<BelreNiaListEvent>() {
            @Override
            public void onChanged(BelreNiaListEvent belreNiaListEvent) {
                Intrinsics.checkNotNullParameter(belreNiaListEvent, "event");
                BelreNiaListFragment.this.handleEvent(belreNiaListEvent);
            }
        });

        // A null list, or a list arriving before the adapter exists, is ignored; otherwise the
        // adapter gets a fresh mutable copy, so changes it makes do not reach the list held by the
        // LiveData.
        viewModel.getBelreNiaListLiveData().observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1<List<BelreNiaItem>, Unit>() {
            @Override
            public Unit invoke(List<BelreNiaItem> list) {
                showList(list);
                return Unit.INSTANCE;
            }

            public final void showList(List<BelreNiaItem> breathworks) {
                if (breathworks != null && adapter != null) {
                    adapter.replaceItems(CollectionsKt.toMutableList(breathworks));
                }
            }
        }));

        // Every value on the button-state stream becomes a toast; a null value shows the
        // error_message string resource instead.
        viewModel.getButtonStateLiveData().observe(getViewLifecycleOwner(), new ObserverAdapter(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                showError(str);
                return Unit.INSTANCE;
            }

            public final void showError(String str) {
                if (str == null) {
                    str = getString(com.brasania.evolved_user.ballmovement.R.string.error_message);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.error_message)");
                }
                AppUtils.helper.showToast(requireContext(), str);
            }
        }));

    }

    /**
     * The first switch turns the choice into a label for the two log lines, throwing
     * NoWhenBranchMatchedException for any value other than SHOW_AD or SHOW_PREMIUM before
     * anything is logged; the second acts on it. For SHOW_AD the ad log gets " bwCount rewarded
     * click - [ showAd ]" and then the ad is requested.
     */
    public final void onDialogClickLogic(DialogChoice onButtonClick) {
        String clickType;
        switch (onButtonClick) {
            case SHOW_AD: {
                clickType = "showAd";
                break;
            }
            case SHOW_PREMIUM: {
                clickType = "showPremium";
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        String message = " bwCount rewarded click - [ " + clickType + " ]";
        String message2 = " bwCount rewarded click - monthly -[ " + clickType + " ]";
        AdLogger.INSTANCE.logAdStatus(message);
        viewModel.logError(message2);


        switch (onButtonClick) {
            case SHOW_AD: {
                showRewardedAd();
                break;
            }
            case SHOW_PREMIUM: {
                SubscriptionActivity.Companion companion = SubscriptionActivity.Companion;
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The second argument labels where the subscription screen was opened from.
                companion.start(requireActivity, "rewarded Dialog - bwCount BwListFragment");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called from both result launchers and from the ReloadList event; it only asks the view model
     * to load again.
     */
    public final void reloadData() {
        viewModel.loadInitialData();
    }

    /**
     * Logs that the dialog is shown, then opens PremiumDialog; its button clicks return through
     * DialogClickRef to onDialogClickLogic.
     */
    public final void showRewardedDialog() {
        String message = "bwCount rewarded MainAct dial - shown";
        String msg2 =   " bwCount rewarded MainAct - monthly - shown";
        AdLogger.INSTANCE.logAdStatus(message);
        viewModel.logError(msg2);

        PremiumDialog alert = new PremiumDialog(requireActivity(), new DialogClickRef(this));

        alert.show();
    }

    /**
     * Launched with listLauncher, so returning reloads only when the OK-and-matching-extra check
     * passes; openBelreNiaList works the same way.
     */
    private void openCatalog() {
        Intent intent = new Intent(requireActivity(), BelreNiaCatalogActivity.class);
        listLauncher.launch(intent);
    }

    private void openBelreNiaList() {
        Intent intent = new Intent(requireActivity(), BelreNiaListActivity.class);
        listLauncher.launch(intent);
    }

    /**
     * Delegates to the view model's showInterstitialAd with the hosting activity.
     */
    public final void showRewardedAd() {
        viewModel.showInterstitialAd(requireActivity());
    }

    public final void selectBelreNia(BelreNiaItem belreNiaUIModel) {
        viewModel.startBelreNia(belreNiaUIModel);
    }



    /**
     * Edit taps on items that are not editable are ignored.
     */
    public final void onEditButtonClicked(BelreNiaItem belreNiaUIModel) {
        if (belreNiaUIModel.isEditable()) {
            openEditBelreNia(belreNiaUIModel);
        }
    }

    /**
     * Builds the main screen's extras from the item and the view model's audio choice, then
     * launches through editLauncher so any return reloads the list; the transition override runs
     * only while an activity is attached.
     */
    private void openMainActivity(BelreNiaItem model) {
        BackgroundAudioChoice backgroundAudioChoice = viewModel.getAnalytics();
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.putExtra("fbwl", true);
        intent.putExtra("fbwl2311", new BelreNiaUiModel(model.getBelreNia(), model.getImageItem(), model.getVideoItem(), backgroundAudioChoice, null, null, null, 112, null));
        intent.putExtra("ep0wl9t2311", model.getImageItem());
        editLauncher.launch(intent);
        Activity activity = getActivity();

        if (activity != null) {
            activity.overridePendingTransition(com.brasania.evolved_user.ballmovement.R.anim.fade_in_main_activity_2,
                    com.brasania.evolved_user.ballmovement.R.anim.fade_out_main_activity);
        }
    }

    /**
     * With a model the intent carries a BelreNiaDefaultUiModel of its item and image and the flag
     * string "false"; with null it carries no model and "true". The fragment's simple class name
     * goes in as a source extra, and editLauncher reloads on return.
     */
    private void openEditBelreNia(BelreNiaItem model) {
        Intent intent = new Intent(requireActivity(), EditCustomBelreNiaActivity.class);
        String isEditMode = "true";

        if (model != null) {
            intent.putExtra("ecbfbwl26311", new BelreNiaDefaultUiModel(model.getBelreNia(), model.getImageItem()));
            isEditMode = "false";
        }

        intent.putExtra("ecbfbwodl2311", isEditMode);
        intent.putExtra("bwdl4sou42ce", BelreNiaListFragment.class.getSimpleName());
        editLauncher.launch(intent);
    }

    private void deleteBelreNia(BelreNiaItem belreNiaUIModel) {
        viewModel.removeBelreNia(belreNiaUIModel);
    }

    /**
     * Item taps go to selectBelreNia and delete taps to the view model; other click targets do
     * nothing. Deleting does not touch the adapter directly; rows leave only when a RemoveBelreNia
     * event reaches handleEvent.
     */
    public final void onItemClicked(BelreNiaAdapter.ClickTarget clickType, BelreNiaItem belreNiaUIModel) {
        switch (clickType) {
            case ITEM_VIEW: {
                selectBelreNia(belreNiaUIModel);
                break;
            }
            case DELETE_BUTTON: {
                deleteBelreNia(belreNiaUIModel);
                break;
            }
            default:
                break;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the fragment framework adds the returned root
        // view.
        binding = BelreNiaSelectionFragmentBinding.inflateWithParent(inflater, container, false);

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the destroyed view hierarchy; getBinding throws
        // from here until the next onCreateView.
        binding = null;
    }

    /**
     * Cancels the blink only if it is still running; cancel leaves the indicator at its current
     * alpha, and the animator reference stays set.
     */
    @Override
    public void onPause() {
        super.onPause();
        ObjectAnimator objectAnimator = runningAnimator;
        if (objectAnimator != null) {
            ObjectAnimator self;

            if (objectAnimator.isRunning()) {
                self = objectAnimator;
            } else {
                self = null;
            }

            if (self != null) {
                objectAnimator.cancel();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The owner producer returns this fragment and the store producer reads its
        // ViewModelStore, so the view model is scoped to this fragment and survives configuration
        // changes; the Koin factory uses the fragment's Koin scope with no qualifier or
        // parameters.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(BelreNiaListFragment.this);
        org.koin.core.qualifier.Qualifier qualifier = null;
        Function0 parameters = null;
        ViewModelCreator factoryProducer = new ViewModelCreator(ownerProducer, qualifier, parameters, scope);
        ViewModelStoreProvider ownerProducer2 = new ViewModelStoreProvider(ownerProducer);
        // getValue resolves the lazy at once, creating the view model on first use and returning
        // the stored one afterward.
        viewModel = (BelreNiaListViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(BelreNiaListFragment.this, Reflection.getOrCreateKotlinClass(BelreNiaListViewModel.class), ownerProducer2, BelreNiaListFragment.this::getDefaultViewModelCreationExtras, factoryProducer).getValue();

        // Must follow the view model assignment because refreshVisibility inside initViews reads
        // isAdReady.
        initViews();
        observeViewModel();
        // Runs on every view creation, independent of whether an ad was loaded before.
        viewModel.preloadAd(requireActivity());
    }
}
