/*
 * Shows a full-screen dialog that hosts an image picker or a video picker child fragment, switched
 * by a bottom navigation bar. MediaDialogFactory.newInstance stores the preferred media type as
 * the "preferred_media_type" argument. onViewCreated copies it into a view model created through
 * Koin, and for premium users it decides which child opens first; other users get no video tab and
 * start on images. Results from either child go through onImageFragmentAction to the callback set
 * by setActionCallback, or to the view model's logLearningBug when no callback is set.
 */
package app.mediadialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import com.brasania.evolved_user.ballmovement.R;
import app.events.AppUtils;
import app.ui.binding.MediaPickerDialogBinding;

import imagedialog.ImageDialogFragment;
import imagedialog.ImageDialogViewModel;
import imagedialog.ImageEvent;
import imagedialog.VideoPickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class MediaDialogFragment extends DialogFragment {

    @NonNull
    public static final MediaDialogFactory Companion = new MediaDialogFactory(null);
    public static final int MAX_VISIBLE_ITEMS = 8;

    @Nullable
    private MediaPickerDialogBinding binding;

    /**
     * A plain field, so a fragment the system recreates starts with it null and uses the fallback
     * in onImageFragmentAction.
     */
    private Function1<? super ImageEvent, Unit> actionCallback;
    private ImageDialogViewModel viewModel;

    /**
     * Menu item ids used to select tabs and to find the video item to hide.
     */
    private final int navImageId = R.id.nav_image;
    private final int navVideoId = R.id.nav_video;

    // -----------------------------------------------------------------
    // Set the callback from outside
    // -----------------------------------------------------------------
    public final void setActionCallback(@NonNull Function1<? super ImageEvent, Unit> callback) {
        this.actionCallback = callback;
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater.inflate(R.layout.dialog_full_screen, container, false);

        // The binding's root becomes the dialog content; getBinding requires this assignment
        // before any view access.
        this.binding = MediaPickerDialogBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding releases the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in
                // both directions.
                window.setLayout(-1, -1);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);

        // Scoped to this fragment's own ViewModelStore; getValue creates it immediately.
        this.viewModel = (ImageDialogViewModel) FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ImageDialogViewModel.class),
                // store producer: the fragment's own ViewModelStore
                () -> {
                    ViewModelStore store = this.getViewModelStore();
                    return store;
                }, this::getDefaultViewModelCreationExtras,
                // factory producer
                () ->
                    org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(this,
                            Reflection.getOrCreateKotlinClass(ImageDialogViewModel.class),
                            null, null, null, scope
                    )
        ).getValue();   // on récupère l’instance (lazy → ici immédiat)


        Bundle args = this.getArguments();
        // With no arguments the tab defaults to 1. If arguments exist but lack the key,
        // Bundle.getInt gives 0. Only 2 later selects video.
        int tab = args != null ? args.getInt("preferred_media_type") : 1;

        // Must be stored before setupBottomNavigation, because updateNavForState reads it through
        // getSelectedTab.
        this.viewModel.setSelectedTab(tab);


        this.setupBottomNavigation();
        this.setupCloseButton();
        this.setupPlaceholder();
    }

    private final void setupBottomNavigation() {
        // Runs before the listener is attached, so the setSelectedItemId calls made while showing
        // the first child do not create a second fragment.
        this.updateNavForState();
        // Each tab selection builds a fresh child fragment and shows it.
        this.getBinding().bottomNavView.setOnItemSelectedListener((item) -> {
            int itemId = item.getItemId();
            Fragment fragment;
            if (itemId == R.id.nav_image) {
                fragment = createImageFragment();
            } else if (itemId == R.id.nav_video) {
                fragment = createVideoFragment();
            } else {
                // Any other id still counts as handled, but the shown child stays as it is.
                return true;
            }

            showFragment(fragment);
            return true;
        });
    }

    /**
     * The image child reports its results through onImageFragmentAction.
     */
    private final ImageDialogFragment createImageFragment() {
        ImageDialogFragment fragment = ImageDialogFragment.Companion.newInstance();

        fragment.setResultCallback(new Function1<ImageEvent, Unit>() {
            @Override
            public Unit invoke(ImageEvent p0) {
                handleImageAction(p0);
                return Unit.INSTANCE;
            }

            public final void handleImageAction(ImageEvent p0) {
                onImageFragmentAction(p0);
            }
        });

        return fragment;

    }

    /**
     * The video child also reports ImageEvent results, so both tabs share one result path.
     */
    private final Fragment createVideoFragment() {
        VideoPickerFragment fragment = VideoPickerFragment.Companion.newInstance();

        fragment.setResultCallback(new Function1<ImageEvent, Unit>() {
            @Override
            public Unit invoke(ImageEvent p0) {
                handleImageAction(p0);
                return Unit.INSTANCE;
            }

            public final void handleImageAction(ImageEvent p0) {
                onImageFragmentAction(p0);
            }
        });

        return fragment;
    }

    private final void setupCloseButton() {
        this.getBinding().btnClose.setOnClickListener(v -> onCloseClicked(this, v));
    }

    private final void setupPlaceholder() {
    }

    private final void updateNavForState() {
        // The premium flag decides both whether the video tab is visible and whether the preferred
        // tab is honored.
        if (viewModel.isPremium()) {
            this.setVideoItemVisible(true);
            this.showMediaTypeFragment();
        } else {
            this.setVideoItemVisible(false);
            this.showDefaultFragment();
        }

    }

    private final void setVideoItemVisible(boolean visible) {
        // findItem returns null if the menu has no such item, in which case nothing changes.
        MenuItem item = getBinding().bottomNavView.getMenu().findItem(this.navVideoId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /**
     * Replaces whatever child is in the container with the given fragment.
     */
    private final void showFragment(final Fragment fragment) {
        // Put the given fragment into the dialog's container
        final FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        // Every switch, including the first child, is recorded on the child fragment manager's
        // back stack.
        transaction.addToBackStack(null);
        // commit schedules the transaction rather than running it immediately.
        transaction.commit();

    }

    private final void showMediaTypeFragment() {
        int type = viewModel.getSelectedTab();

        // For example, type 2 opens the video child and selects navVideoId, while 1, 0 or any
        // other value opens the image child and selects navImageId.
        final Fragment fragment = (type == 2) ? createVideoFragment() : createImageFragment();
        int targetItemId = (type == 2) ? navVideoId : navImageId;

        // Logs the chosen type under the "video" tag.
        AppUtils.Companion.logDebug("mediaType: " + type, "video");

        showFragment(fragment);

        getBinding().bottomNavView.setSelectedItemId(targetItemId);
    }

    private final void showDefaultFragment() {
        // Add the ImageDialogFragment to the dialog's container
        showFragment(createImageFragment());
        // Keeps the bar's selection in step with the image child just shown.
        this.getBinding().bottomNavView.setSelectedItemId(navImageId);
    }

    private final MediaPickerDialogBinding getBinding() {
        MediaPickerDialogBinding current = this.binding;
        // Throws if the view is touched outside the onCreateView to onDestroyView window.
        Intrinsics.checkNotNull(current);
        return current;
    }

    // -----------------------------------------------------------------
    // Called by the image and video fragments
    // -----------------------------------------------------------------
    public final void onImageFragmentAction(@NonNull ImageEvent action) {
        // The field is read once into a local, and that local is both tested and invoked.
        Function1<? super ImageEvent, Unit> callback = this.actionCallback;
        if (callback != null) {
            callback.invoke(action);
        } else {
            // With no callback set, a local Function0 is built and invoked at once, which calls
            // the view model's logLearningBug.
            final class DefaultActionCallback extends Lambda<Unit> implements Function0<Unit> {

                DefaultActionCallback() {
                    super(0);
                }

                public final void invokeDefault() {
                    viewModel.logLearningBug();
                }

                @Override
                public Unit invoke() {
                    invokeDefault();
                    return Unit.INSTANCE;
                }
            }
            new DefaultActionCallback().invoke();
        }
    }


    /**
     * The close button only dismisses the dialog.
     */
    private static final void onCloseClicked(MediaDialogFragment fragment, View it) {
        fragment.dismiss();
    }

    public static final class MediaDialogFactory {

        public MediaDialogFactory(DefaultConstructorMarker marker) {
            this();
        }

        private MediaDialogFactory() {
        }

        /**
         * Putting mediaType into the arguments bundle lets onViewCreated read it again when the
         * system recreates the fragment.
         */
        public final MediaDialogFragment newInstance(int mediaType) {
            final MediaDialogFragment instance = new MediaDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("preferred_media_type", mediaType);
            instance.setArguments(bundle);
            return instance;
        }

    }

}
