/*
 * Shows a full-screen dialog that lists affirmation categories in a two-column grid, fed by a view
 * model created through Koin. onViewCreated gets the view model, builds the list, wires the
 * buttons and starts observing. States go to the adapter and error events become toasts. Each time
 * the dialog pauses, it asks the view model to save the selected categories and then notifies the
 * parent fragment, if that fragment implements AffirmationCallback. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.affirmation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import app.events.AppUtils;
import app.ui.binding.AffirmationCategoriesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class AffirmationsFragment extends DialogFragment {

    // region Constants & Factory

    @NonNull
    public static final AffirmationsFactory Companion = new AffirmationsFactory(null);

    public static final int MAX_VISIBLE_ITEMS = 8;

    public final static class AffirmationsFactory {

        public AffirmationsFactory(DefaultConstructorMarker marker) {
            this();
        }

        private AffirmationsFactory() {
        }

    }

    // endregion

    @Nullable
    private AffirmationCallback listener;
    /* -------------------------------------------------------------
     *  Data fields
     * ------------------------------------------------------------- */
    private AffirmationCategoriesAdapter adapter;

    /**
     * Set in onViewCreated. refreshAffirmations, which runs from onPause, and
     * updateAffirmationList both rely on it having been set.
     */
    private AffirmationCategoriesViewModel viewModel;

    /**
     * Non-null only between onCreateView and onDestroyView; all view access goes through
     * getBinding, which enforces this.
     */
    @Nullable
    private AffirmationCategoriesBinding binding;

    /* -------------------------------------------------------------
     *  Lifecycle – Dialog style
     * ------------------------------------------------------------- */
    @Override
    public int getTheme() {
        // Returns the same style that onCreate passes to setStyle, so the dialog gets the
        // full-screen style either way.
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned root to the dialog
        // itself.
        binding = AffirmationCategoriesBinding.inflate(inflater, container, false);

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself may
        // live on.
        binding = null;
    }

    /* -------------------------------------------------------------
     *  Attach callback (parent fragment)
     * ------------------------------------------------------------- */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is taken from the parent fragment, not the activity. If the parent does not
        // implement AffirmationCallback, listener stays null and refreshAffirmations skips the
        // notification.
        try {
            Fragment parent = getParentFragment();
            this.listener = (parent instanceof AffirmationCallback)
                    ? (AffirmationCallback) parent
                    : null;

        } catch (Exception e) {
            // Any exception here is only logged under the "affirmations" tag, so attachment goes
            // on without a listener.
            AppUtils.Companion.logDebug("callback error " + e.getMessage(), "affirmations");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the parent fragment is not reached after detachment.
        this.listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause, including the one caused by dismissing the dialog, saves the selection and
        // notifies the parent.
        refreshAffirmations();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog's window exists by onStart, so the full-screen size and slide
                // animation are applied here.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                window.setWindowAnimations(R.style.DialogSlideAnimation);
            }
        }
    }

    /* -------------------------------------------------------------
     *  View creation & click handling
     * ------------------------------------------------------------- */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This Koin scope is captured by the factory lambda below.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);

        // Uses this fragment's own ViewModelStore, so the view model is scoped to this dialog.
        // getValue forces it to be created right away instead of lazily.
        this.viewModel = (AffirmationCategoriesViewModel) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AffirmationCategoriesViewModel.class),
                () -> {
                    ViewModelStore store = this.getViewModelStore();
                    return store;
                },
                this::getDefaultViewModelCreationExtras,
                () -> org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(
                        this,
                        Reflection.getOrCreateKotlinClass(AffirmationCategoriesViewModel.class),
                        null,
                        null,
                        null,
                        scope)).getValue();

        // Order matters: setupRecyclerView inside initViews creates the adapter that
        // renderViewState writes to, so the list must exist before observing starts.
        initViews();
        this.setupClickListeners();
        observeViewModel();

    }

    private void initViews() {
        setupRecyclerView();
    }

    private void setupClickListeners() {
        // Both buttons only dismiss; saving happens through the onPause that dismissal triggers.
        this.getBinding().closeButton.setOnClickListener((v) -> {
            onBackButtonClicked(this, v);
        });
        this.getBinding().validateButton.setOnClickListener((v) -> {
            onCloseButtonClicked(this, v);
        });
    }

    /* -------------------------------------------------------------
     *  Click – item selection
     * ------------------------------------------------------------- */
    public final void onItemClicked(@NonNull AffirmationCategory affirmationCategory) {
    }

    /* -------------------------------------------------------------
     *  Observe ViewModel
     * ------------------------------------------------------------- */
    private void observeViewModel() {
        // Observed with the fragment itself as lifecycle owner. Each state is forwarded to
        // renderViewState.
        viewModel.getUiState().observe(this, new Observer<ViewState>() {
            @Override
            public void onChanged(ViewState t) {
                handleState(t);
            }

            public final void handleState(ViewState state) {
                AffirmationsFragment.this.renderViewState(state);
            }

        });
        // Each event goes to showErrorEvent, which acts only on ErrorEvent.
        viewModel.getEvents().observe(this, new Observer<AffirmationEvent>() {
            @Override
            public void onChanged(AffirmationEvent t) {
                handleEvent(t);
            }

            public final void handleEvent(AffirmationEvent state) {
                AffirmationsFragment.this.showErrorEvent(state);
            }

        });
    }

    public final void refreshAffirmations() {
        // Saving runs before the listener call, so the parent is notified only after the view
        // model has been asked to save.
        viewModel.saveSelectedCategories();

        if (listener != null) {
            listener.onUpdated();
        }
    }

    /* -------------------------------------------------------------
     *  RecyclerView setup
     * ------------------------------------------------------------- */
    private void setupRecyclerView() {
        RecyclerView categoriesList = getBinding().categoriesList;
        // GridLayoutManager with a span count of 2 gives two columns.
        categoriesList.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
        // The adapter is kept in a field for later updates. Item clicks come back as a Function1
        // that calls onItemClicked and returns Unit.
        categoriesList.setAdapter(adapter = new AffirmationCategoriesAdapter(new Function1() {
            public Object invoke(Object p0) {
                handleItemClick((AffirmationCategory) p0);
                return Unit.INSTANCE;
            }

            public final void handleItemClick(AffirmationCategory p0) {
                AffirmationsFragment.this.onItemClicked(p0);
            }

        }, false, false, 4, null));
    }

    /* -------------------------------------------------------------
     *  Render state helpers
     * ------------------------------------------------------------- */
    private void renderViewState(ViewState state) {

        // LoadingState calls showEmptyState, DisplayedState pushes its model into the adapter, and
        // IdleState or any other state changes nothing.
        if (state instanceof ViewState.LoadingState) {
            showEmptyState();
        } else if (state instanceof ViewState.DisplayedState) {
            updateAffirmationList(((ViewState.DisplayedState) state).getUiModel());
        } else if (Intrinsics.areEqual(state, ViewState.IdleState.instance)) {
        }

    }

    /**
     * The view model's premium flag sets both selectable and unlocked on the adapter, then the
     * model's items replace the list.
     */
    private void updateAffirmationList(AffirmationUiModel uiModel) {

        // Adapter selection
        boolean isUnlocked = viewModel.isPremiumUser();
        adapter.setSelectable(isUnlocked);
        adapter.setUnlocked(isUnlocked);
        adapter.setItems(uiModel.getItems());

    }

    private void showEmptyState() {

    }

    private void showErrorEvent(AffirmationEvent event) {

        // Only ErrorEvent produces a toast; any other event is ignored.
        if (event instanceof AffirmationEvent.ErrorEvent) {
            AppUtils.AppHelper helper = AppUtils.Companion;
            Context context = requireContext();
            helper.showToast(context, ((AffirmationEvent.ErrorEvent) event).getMessage());
        }

    }

    private AffirmationCategoriesBinding getBinding() {
        AffirmationCategoriesBinding current = this.binding;
        // Throws if the view is touched before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(current);
        return current;
    }

    /* -------------------------------------------------------------
     *  Action buttons
     * ------------------------------------------------------------- */
    private static final void onBackButtonClicked(AffirmationsFragment fragment, View it) {
        // The back and validate buttons both end here and behave the same way.
        fragment.dismiss();
    }

    private static final void onCloseButtonClicked(AffirmationsFragment fragment, View it) {
        fragment.dismiss();
    }

}
