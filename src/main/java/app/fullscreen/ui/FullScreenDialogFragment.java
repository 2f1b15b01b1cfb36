/*
 * Shows a full-screen dialog with a close button and an alarm button, backed by a
 * FullScreenViewModel. onCreate sets a title-less full-screen style, onCreateView inflates the
 * view binding, onStart stretches the window and sets its slide animation, and onViewCreated
 * resolves the view model through Koin before wiring the buttons. The binding lives from
 * onCreateView to onDestroy; the alarm button opens a separate FullScreenReminderDialog, while
 * close dismisses this one.
 */
package app.fullscreen.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import affirmations2.FullScreenReminderDialog;

import app.ui.binding.AffirmationSettingsBinding;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FullScreenDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set in onCreateView and cleared in onDestroy; read it only through getBinding, which throws
     * while it is null.
     */
    private AffirmationSettingsBinding __viewBinding;
    /**
     * Filled in onViewCreated; creating it runs FullScreenViewModel's constructor, which marks the
     * feature tip as seen.
     */
    private FullScreenViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final AffirmationSettingsBinding getBinding() {
        AffirmationSettingsBinding affirmationSettingsBinding = this.__viewBinding;
        Intrinsics.checkNotNull(affirmationSettingsBinding);
        return affirmationSettingsBinding;
    }

    private final void setupClickListeners() {
        // Each lambda captures this fragment and forwards to a static helper, so a click acts on
        // the fragment that set the listener.
        getBinding().closeButton.setOnClickListener(view -> onCloseClick(this, view));
        getBinding().alarmButton.setOnClickListener(view -> onAlarmClick(this, view));
    }

    private static final void onCloseClick(FullScreenDialogFragment fullScreenDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(fullScreenDialogFragment, "this$0");
        fullScreenDialogFragment.dismiss();
    }

    private static final void onAlarmClick(FullScreenDialogFragment fullScreenDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(fullScreenDialogFragment, "this$0");
        fullScreenDialogFragment.showFullScreenDialog();
    }

    private final void initState() {
    }

    private final void initObservers() {
    }

    private final void showFullScreenDialog() {
        FullScreenReminderDialog fullScreenReminderDialog = new FullScreenReminderDialog();
        // An empty Bundle gives the reminder non-null arguments that hold no keys.
        fullScreenReminderDialog.setArguments(new Bundle());
        // Shown on the activity's fragment manager rather than this dialog's child manager, so the
        // reminder is added under the tag fullScreenDialog as the activity's own fragment and is
        // not removed when this dialog is dismissed.
        fullScreenReminderDialog.show(requireActivity().getSupportFragmentManager(), "fullScreenDialog");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_TITLE drops the dialog title; getTheme returns the same style resource, so both
        // paths give the dialog this theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        layoutInflater.inflate(R.layout.dialog_full_screen, viewGroup, false);
        // attachToRoot is false because the dialog attaches the returned root itself; getBinding
        // then returns this new binding's root.
        this.__viewBinding = AffirmationSettingsBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.__viewBinding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the superclass has set up the dialog, but the dialog or its window can still
        // be null, and then the layout is left as it is.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window fills the screen
                // instead of wrapping its content.
                window.setLayout(-1, -1);
                window.setWindowAnimations(R.style.DialogSlideAnimation);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // getValue forces the lazy at once. StoreProducer keeps the view model in this fragment's
        // ViewModelStore, so later lookups while that store lives get the same instance;
        // FactoryProducer builds it through Koin in this fragment's scope with no qualifier or
        // parameters.
        this.viewModel = (FullScreenViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FullScreenViewModel.class), new StoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new FactoryProducer(ownerProducer, null, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this))).getValue();
        initState();
        setupClickListeners();
        initObservers();
    }

    @Override
    public int getTheme() {
        // This is the same style passed to setStyle in onCreate.
        return R.style.FullScreenDialogStyle;
    }

    // Supplies the fragment that owns the view model.
    private static final class OwnerProducer extends Lambda implements Function0 {
        /**
         * Held so the store and factory producers both resolve against this same fragment.
         */
        final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    // Supplies the factory that creates the view model from the given scope.
    private static final class FactoryProducer extends Lambda implements Function0 {
        final Function0 ownerProducer;
        final org.koin.core.qualifier.Qualifier qualifier;
        final Function0 parameters;
        /**
         * Koin scope from which the factory resolves FullScreenViewModel's constructor
         * dependencies.
         */
        final org.koin.core.scope.Scope scope;

        public FactoryProducer(Function0 ownerProducer, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.qualifier = qualifier;
            this.parameters = parameters;
            this.scope = scope;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // The cast holds because OwnerProducer returns a Fragment, which is a
            // ViewModelStoreOwner.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
            return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(FullScreenViewModel.class), this.qualifier, this.parameters, null, this.scope);
        }
    }

    // Supplies the view model store of the owner.
    private static final class StoreProducer extends Lambda implements Function0 {
        final Function0 ownerProducer;

        public StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // Same cast as in FactoryProducer; the check after it throws if the owner returns no
            // store.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
