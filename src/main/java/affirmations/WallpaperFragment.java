/*
 * Shows an image or looping video background behind affirmation text and lets the user browse
 * affirmations and change the media. View-model state arrives through observeViewModel, goes to
 * handleState and showHeader, which fill the two text views and pick image or video; choices made
 * in the media dialog come back as ImageEvent objects and are routed by onFragmentAction. When a
 * non-premium user previews paid or custom media, scheduleImageChange shows a hint and posts one
 * delayed runnable that restores the saved image after 5000 ms. The view model is created in
 * onViewCreated and must exist before any other member runs, and the binding is usable only
 * between onCreateView and onDestroyView.
 */
package affirmations;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.affirmation.AffirmationCallback;
import app.affirmation.AffirmationsFragment;
import app.analytics2.ErrorReporter;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity;
import imagedialog.ImageEvent;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import app.ui.binding.AffirmationsFragmentBinding;
import app.dialog2.DrawableFactory;
import app.fullscreen.ui.FullScreenDialogFragment;
import app.screenstate.MediaHelpers;
import app.mediadialog.MediaDialogFragment;
import app.common.SubscriptionPrompt;
import app.events.AppUtils;
import app.events.LocalizedStrings;
import app.events.TextKey;
import app.video.model.VideoItemUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Wallpaper key component responsible for presenting art image (can be video too)
 * on screen
 */
public final class WallpaperFragment extends Fragment implements AffirmationCallback {
    /**
     * Bound to the main looper, so delayed runnables run on the UI thread and may touch views;
     * releasePending sets it to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single pending preview-revert runnable; scheduleImageChange cancels the previous one
     * before storing a new one, so at most one revert is queued.
     */
    private Runnable pendingImageRunnable;

    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     * Access it through requireBinding.
     */
    private @Nullable AffirmationsFragmentBinding binding;
    /**
     * Assigned in onViewCreated; every reader checks it with Intrinsics and throws an
     * uninitialized-property exception if it is still null.
     */
    private @Nullable AffirmationViewModel viewModel;

    /**
     * Entry point for a picked image item; it goes through showImageItem, which also applies the
     * premium preview rule.
     */
    public void onImageItemPicked(@NonNull ImageItem imageItem) {
        showImageItem(imageItem);
    }

    public void onImageIdPicked(@NonNull String imageId) {
        showImageById(imageId);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container (false), since the fragment manager adds the
        // returned root itself.
        binding = AffirmationsFragmentBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any queued preview revert before the binding is dropped, because the runnable
        // calls requireBinding, which would throw once binding is null.
        releasePending();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts a paused video background when the fragment comes back to the foreground.
        resumeVideo();
    }

    public void deleteImage(@NonNull ImageItem deletedImageItem) {
        AffirmationViewModel model = this.viewModel;
        // Throws if the view model was never created; the assignment below is never reached.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            model = null;
        }
        model.deleteImage(deletedImageItem);
    }

    public void showVideo(@NonNull VideoItemUIModel videoItemUIModel,
                          @NonNull Uri fileUri) {
        // Playback starts before the premium check, so a locked video still plays as a preview
        // until the scheduled revert.
        videoViewTest(fileUri);
        AffirmationViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            model = null;
        }
        boolean isPremium = model.isPremium();
        MainActivity.ImageLoadOrigin openSource = MainActivity.ImageLoadOrigin.FROM_SETUP;

        // Only a paid video viewed by a non-premium user gets the VIDEO hint and a revert to the
        // saved image after 5000 ms; free videos or premium users keep playing.
        if (!videoItemUIModel.isFree()) {
            if (!isPremium) {
                scheduleImageChange(MainActivity.PremiumMediaType.VIDEO, 5000L);
            }
        }
    }

    /**
     * Routes each ImageEvent subtype from the media dialog to its handler; any other event type is
     * ignored. The two Save events only store the id in the view model and change nothing on
     * screen.
     */
    private final void onFragmentAction(ImageEvent action) {
        if (action instanceof ImageEvent.OnImageItemSelected) {
            onImageItemPicked(((ImageEvent.OnImageItemSelected) action).getImageItem());
        } else if (action instanceof ImageEvent.OnImageIdSelected) {
            onImageIdPicked(((ImageEvent.OnImageIdSelected) action).getNewImageId());
        } else if (action instanceof ImageEvent.OnPostImageDeleted) {
            deleteImage(((ImageEvent.OnPostImageDeleted) action).getDeletedImage());
        } else if (action instanceof ImageEvent.OnVideoItemSelected) {
            showVideo(((ImageEvent.OnVideoItemSelected) action).getVideoItemUIModel(),
                    ((ImageEvent.OnVideoItemSelected) action).getVideoUri());
        } else if (action instanceof ImageEvent.OnCustomImagePreview) {
            showCustomImage(((ImageEvent.OnCustomImagePreview) action).getUri());
        } else if (action instanceof ImageEvent.OnCustomImageSelected) {
            showImageFromItem(((ImageEvent.OnCustomImageSelected) action).getImageItem());
        } else if (action instanceof ImageEvent.SaveSelectedVideoId) {
            onImageIdSelected(
                    ((ImageEvent.SaveSelectedVideoId) action).getVideoItemUIModel().getId()
            );
        } else if (action instanceof ImageEvent.SaveSelectedImageId) {
            onImageSelected(
                    ((ImageEvent.SaveSelectedImageId) action).getImageItem()
            );
        }
    }

    private final void doNothing() {
    }

    /**
     * Cancels the queued revert if there is one, then drops both the handler and the runnable
     * reference.
     */
    private final void releasePending() {
        Runnable runnable = this.pendingImageRunnable;
        if (runnable != null) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeCallbacks(runnable);
            }
        }
        this.handler = null;
        this.pendingImageRunnable = null;
    }

    /**
     * A DefaultViewState changes nothing; only StateLoaded redraws the header and media.
     */
    private final void handleState(ViewState state) {
        if (state instanceof ViewState.DefaultViewState) {
            doNothing();
        } else if (state instanceof ViewState.StateLoaded) {
            showHeader(((ViewState.StateLoaded) state).getUiModel());
        }
    }

    private final void handleEvent(UiEvent event) {
        // Only ShowMessageEvent is handled, and it always shows the fixed error_message string,
        // whatever the event holds.
        if (!(event instanceof UiEvent.ShowMessageEvent)) {
            return;
        }
        AppUtils.Companion helper = AppUtils.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(R.string.error_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_message)");
        helper.showToast(requireContext, string);
    }

    private final void showHeader(AffirmationUiState uiState) {
        requireBinding().affirmationText.setVisibility(View.VISIBLE);
        // An empty affirmation list yields null from firstOrNull, which clears the text instead of
        // failing.
        Affirmation first = (Affirmation) kotlin.collections.CollectionsKt.firstOrNull(uiState.getAffirmations());
        requireBinding().affirmationText.setText(first != null ? first.getText() : null);
        requireBinding().affirmationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        // The next affirmation is filled in while still hidden, so a tap on the header has text
        // ready to swap into view.
        requireBinding().nextAffirmationText.setVisibility(View.GONE);
        AffirmationViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            model = null;
        }
        TextView textView = requireBinding().nextAffirmationText;
        Affirmation next = model.getNextAffirmation();
        textView.setText(next != null ? next.getText() : null);
        requireBinding().nextAffirmationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        // A media type of 1 is drawn as an image, and only when the state carries an image item;
        // any other value is passed to loadVideoThumbnail, which does nothing for a null video
        // item.
        if (uiState.getMediaType() == 1) {
            ImageItem imageItem = uiState.getImageItem();
            if (imageItem != null) {
                showImageItem(imageItem);
            }
        } else {
            loadVideoThumbnail(uiState.getVideoItem());
        }

        // Rebinds the click listeners on every loaded state so they capture the newest uiState.
        bindUi(uiState);
    }

    private final void showFullScreenDialog(AffirmationUiState uiModel) {
        int mediaType = uiModel.getMediaType();
        // The dialog is built for the current media type, and each action it sends back is cast to
        // ImageEvent and handed to onFragmentAction.
        MediaDialogFragment mediaDialog = MediaDialogFragment.Companion.newInstance(mediaType);

        mediaDialog.setActionCallback(action -> {
            onFragmentAction((ImageEvent) action);
            return Unit.INSTANCE;
        });
        // Shown on the activity's fragment manager rather than the child manager.
        mediaDialog.show(requireActivity().getSupportFragmentManager(), "fullScreenDialog");
    }

    /**
     * Resumes only when the current state is media type 2 and the VideoView reports a non-zero
     * duration, meaning a video has been loaded; with no state yet, nothing happens.
     */
    private final void resumeVideo() {
        AffirmationViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            model = null;
        }
        AffirmationUiState uiModel = model.getCurrentUiModel();
        if (uiModel != null) {
            int mediaType = uiModel.getMediaType();
            if (mediaType == 2 && requireBinding().videoView.getDuration() != 0) {
                requireBinding().videoView.start();
            }
        }
    }

    /**
     * Shows the premium hint and, after the delay, replaces the previewed
     * content with the regular selected image.
     */
    private final void scheduleImageChange(MainActivity.PremiumMediaType imageType, long delay) {
        // Cancels an earlier pending revert so that a new preview restarts the countdown instead
        // of queueing a second revert.
        Runnable pending = this.pendingImageRunnable;
        if (pending != null) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeCallbacks(pending);
            }
        }
        // The hint is shown at once; whether it actually appears is decided by the view model in
        // showPremiumHint.
        showPremiumHint(imageType);
        // After the delay the runnable restores the saved image and tells the view model that the
        // preview ran out. For example, a locked video picked by a non-premium user plays for 5000
        // ms, then the saved image returns.
        Runnable runnable = () -> {
            runScheduledImage(WallpaperFragment.this, imageType);
        };
        this.pendingImageRunnable = runnable;
        // With a null handler, which releasePending leaves behind, the runnable is stored but
        // never posted.
        Handler handler2 = this.handler;
        if (handler2 != null) {
            Intrinsics.checkNotNull(runnable);

            handler2.postDelayed(runnable, delay);
            return;

        }
    }

    /**
     * Body of the delayed runnable; it runs on the main thread through the handler.
     */
    private static final void runScheduledImage(WallpaperFragment this$0, MainActivity.PremiumMediaType $imageType) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($imageType, "$imageType");
        // Replaces the preview with the image the view model holds as selected, or with the error
        // placeholder if there is none.
        this$0.showSelectedImage();
        AffirmationViewModel affirmationViewModel = this$0.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        // Reports the timeout with the same media type that was used for the hint.
        affirmationViewModel.onPreviewTimeout($imageType);
    }

    /**
     * Saves only the id of the chosen image in the view model; the screen is updated by other
     * events.
     */
    private final void onImageSelected(ImageItem imageItem) {
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        affirmationViewModel.saveSelectedImageId(imageItem.getId());
    }

    /**
     * Despite the parameter name, the id is saved as the selected video id.
     */
    private final void onImageIdSelected(final String imageId) {
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        affirmationViewModel.saveSelectedVideoId(imageId);
    }

    /**
     * The media button captures this uiModel, so the dialog opens with the media type of the most
     * recent loaded state.
     */
    private final void bindUi(AffirmationUiState uiModel) {

        bindHeaderAnimation(uiModel);

        requireBinding().mediaButton.setOnClickListener(view -> {
            onUiModelClicked(WallpaperFragment.this, uiModel, view);
        });
    }

    private static final void onUiModelClicked(WallpaperFragment this$0,
                                               AffirmationUiState $uiModel, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($uiModel, "$uiModel");
        this$0.showFullScreenDialog($uiModel);
    }

    /**
     * The edit button opens the full-screen edit dialog and the add button opens the add dialog;
     * each listener goes through a static helper that receives the fragment.
     */
    private final void bindButtons() {
        final WallpaperFragment fragment = this;
        requireBinding().editButton.setOnClickListener(view -> {
            onNextClicked(fragment, view);
        });
        requireBinding().addButton.setOnClickListener(view -> {
            onAddClicked(fragment, view);
        });
    }

    /**
     * Click handler for editButton; the view argument is not used.
     */
    private static final void onNextClicked(final WallpaperFragment $fragment, View it) {
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        $fragment.showEditDialog();
    }

    /**
     * Click handler for addButton; opens the affirmations sheet.
     */
    private static final void onAddClicked(final WallpaperFragment $fragment, View it) {
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        $fragment.showAddDialog();
    }

    /**
     * Every image shown in the main view goes through here: loaded images, custom URIs and the
     * placeholder resource id.
     */
    private final void showImage(Object imageSource) {
        requireBinding().mainImageView.showImage(imageSource);
    }

    /**
     * Asks the view model first and returns without any UI if no hint should be shown for this
     * media type.
     */
    private final void showPremiumHint(MainActivity.PremiumMediaType imageType) {
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        if (!affirmationViewModel.shouldShowPremiumHint(imageType)) {
            return;
        }
        // The header text comes from the localized string table, and the message is the short type
        // name from imageTypeName.
        final String header = LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY);
        final String message = imageTypeName(imageType);
        SubscriptionPrompt prompt = new SubscriptionPrompt();
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        SubscriptionPrompt.showMessageWithDefaults(prompt, root, header, message, 0, 8, null);
    }

    /**
     * Opened on the child fragment manager, so it is tied to this fragment's lifecycle, unlike the
     * edit dialog.
     */
    private final void showAddDialog() {
        AffirmationsFragment affirmationsFragment = new AffirmationsFragment();
        affirmationsFragment.setArguments(new Bundle());
        affirmationsFragment.show(getChildFragmentManager(), "fullScreenDialog2");
    }

    /**
     * Opened on the activity's fragment manager with an empty argument bundle.
     */
    private final void showEditDialog() {
        final FullScreenDialogFragment fullScreenDialog = new FullScreenDialogFragment();
        fullScreenDialog.setArguments(new Bundle());
        fullScreenDialog.show(requireActivity().getSupportFragmentManager(), "fullScreenDialog");
    }

    /**
     * Switches the screen to video: hides the image view, shows the VideoView and starts playback
     * from the given URI.
     */
    private final void videoViewTest(Uri videoUri) {
        requireBinding().mainImageView.setVisibility(View.GONE);
        requireBinding().videoView.setVisibility(View.VISIBLE);
        final VideoView videoView = requireBinding().videoView;
        Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
        videoView.setVideoURI(videoUri);
        videoView.start();
        // The completion listener restarts the same VideoView, so playback loops until another
        // image is shown.
        videoView.setOnCompletionListener(mp -> {
            WallpaperFragment.restartVideo(videoView, mp);
        });
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private final AffirmationsFragmentBinding requireBinding() {
        AffirmationsFragmentBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * The custom image is shown first, and a CUSTOM revert is always scheduled after 5000 ms; this
     * path checks neither premium status nor whether the item is free.
     */
    public final void showCustomImage(Uri imageUri) {
        showImage(imageUri);
        scheduleImageChange(MainActivity.PremiumMediaType.CUSTOM, 5000L);
    }

    /**
     * Custom item selection uses the same path as any other image item, including the premium
     * check.
     */
    public final void showImageFromItem(ImageItem item) {
        showImageItem(item);
    }

    /**
     * Builds a rounded drawable filled with dark_grey and a corner value of 20.
     */
    private final GradientDrawable createGradientBackground() {
        DrawableFactory drawableFactory = DrawableFactory.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return drawableFactory.createRoundedDrawableRes(requireActivity,
                R.color.dark_grey,
                20.0F);
    }

    /**
     * Binds the button listeners, then gives each button container its own background.
     */
    private final void setupBackgrounds() {
        bindListeners();
        // Three separate instances are created because a Drawable holds one set of bounds and one
        // callback and cannot be shared by several views.
        GradientDrawable bgDark = createGradientBackground();
        GradientDrawable bgDark2 = createGradientBackground();
        GradientDrawable bgDark3 = createGradientBackground();
        requireBinding().editButtonContainer.setBackground(bgDark);
        requireBinding().addButtonContainer.setBackground(bgDark2);
        requireBinding().mediaButtonContainer.setBackground(bgDark3);
    }

    /** Loops the video by restarting it once playback completes. */
    private static final void restartVideo(final VideoView $videoView,
                                           MediaPlayer mp) {
        Intrinsics.checkNotNullParameter($videoView, "$videoView");
        $videoView.start();
    }

    /**
     * Maps CUSTOM to "custom_image" and every other type to "image"; the result is the message in
     * the premium prompt.
     */
    private final String imageTypeName(MainActivity.PremiumMediaType imageType) {
        String str;
        switch (imageType) {
            case CUSTOM:
                str = "custom_image";
                break;
            default:
                str = "image";
                break;
        }
        return str;
    }

    /**
     * Called when a preview times out: clears the video source and reveals the image view before
     * the image loads.
     */
    private final void showSelectedImage() {
        // Setting a null URI stops the looping video so it does not keep playing behind the image.
        requireBinding().videoView.setVideoURI(null);
        requireBinding().videoView.setVisibility(View.GONE);
        requireBinding().mainImageView.setVisibility(View.VISIBLE);
        ImageView backgroundImgView = requireBinding().backgroundImgView;
        Intrinsics.checkNotNullExpressionValue(backgroundImgView, "binding.backgroundImgView");
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        // A null selected image leads to an error report, a toast and the placeholder instead of a
        // load.
        ImageItem selectedImage = affirmationViewModel.getSelectedImage();
        if (selectedImage != null) {
            MediaHelpers.ImageHelper helper = MediaHelpers.ImageHelper.instance;
            FragmentActivity fragmentActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            Function1<Object, Unit> imageCallback = image -> {
                showImage(image);
                return Unit.INSTANCE;
            };
            // The helper gets the background view and a callback; whatever image object it hands
            // back is forwarded to showImage for the main view.
            helper.showImage(fragmentActivity, backgroundImgView, selectedImage, imageCallback);
            return;
        }

        // Logs a "bug" entry with the "Image Error" text before the user sees the toast.
        ErrorReporter.logDocumentDefault(
                new ErrorReporter(), "bug", "Image Error", null,
                null, 12, null);
        AppUtils.Companion helper = AppUtils.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        helper.showToast(requireContext, "Image Error");

        showErrorPlaceholder();
    }

    /**
     * Switches to image mode and loads the item; paid items shown to a non-premium user get a
     * NORMAL hint and revert after 5000 ms.
     */
    private final void showImageItem(ImageItem imageItem) {
        requireBinding().videoView.setVideoURI(null);
        requireBinding().videoView.setVisibility(View.GONE);
        requireBinding().mainImageView.setVisibility(View.VISIBLE);

        String imageId = imageItem.isCustom() ? null : imageItem.getId();
        ImageView backgroundImgView = requireBinding().backgroundImgView;
        Intrinsics.checkNotNullExpressionValue(backgroundImgView, "binding.backgroundImgView");
        MediaHelpers.ImageHelper helper = MediaHelpers.ImageHelper.instance;
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        Function1<Object, Unit> imageCallback = image -> {
            showImage(image);
            return Unit.INSTANCE;
        };
        // Loading starts before the premium check, so a locked image is still visible during its
        // preview.
        helper.showImage(fragmentActivity, backgroundImgView, imageItem, imageCallback);
        // Free items and premium users return without scheduling a revert.
        if (!imageItem.isFree()) {
            AffirmationViewModel viewModel1 = this.viewModel;
            if (viewModel1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
                viewModel1 = null;
            }
            if (viewModel1.isPremium()) {
                return;
            }
            scheduleImageChange(MainActivity.PremiumMediaType.NORMAL, 5000L);
        }
    }

    /**
     * Looks the id up in the view model; unlike showImageItem, this path never schedules a premium
     * revert.
     */
    private final void showImageById(String imageId) {
        requireBinding().videoView.setVideoURI(null);
        requireBinding().videoView.setVisibility(View.GONE);
        requireBinding().mainImageView.setVisibility(View.VISIBLE);

        ImageView backgroundImgView = requireBinding().backgroundImgView;
        Intrinsics.checkNotNullExpressionValue(backgroundImgView, "binding.backgroundImgView");
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        // An unknown id gives null and falls through to the error path below.
        ImageItem foundImage = affirmationViewModel.findImageById(imageId);
        if (foundImage != null) {
            MediaHelpers.ImageHelper helper = MediaHelpers.ImageHelper.instance;
            FragmentActivity fragmentActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            Function1<Object, Unit> imageCallback = image -> {
                showImage(image);
                return Unit.INSTANCE;
            };
            helper.showImage(fragmentActivity, backgroundImgView, foundImage, imageCallback);
            return;
        }

        // The reported text differs from the one in showSelectedImage, so the two failure paths
        // can be told apart in reports, while the toast text is the same.
        ErrorReporter.logDocumentDefault(
                new ErrorReporter(), "bug", "Image Error 22",
                null, null, 12, null);
        AppUtils.Companion helper = AppUtils.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        helper.showToast(requireContext, "Image Error");

        showErrorPlaceholder();
    }

    /**
     * Shown when no image could be resolved, using the bridge_24 drawable resource.
     */
    private final void showErrorPlaceholder() {

        showImage(R.drawable.bridge_24);

    }

    /**
     * Only the edit and add buttons are bound here; the media button and header are bound per
     * state in bindUi.
     */
    private final void bindListeners() {
        bindButtons();
    }

    /**
     * Must run after the view model is created; both observers are tied to the view lifecycle and
     * stop when the view is destroyed.
     */
    private final void observeViewModel() {
        AffirmationViewModel affirmationViewModel = this.viewModel;
        AffirmationViewModel affirmationViewModel2 = null;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        // State changes go to handleState and one-off events go to handleEvent. Both observe with
        // the fragment's view lifecycle as owner.
        affirmationViewModel.getViewState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                onStateChanged((ViewState) t);
            }

            public final void onStateChanged(ViewState state) {
                WallpaperFragment this$0 = WallpaperFragment.this;

                Intrinsics.checkNotNullExpressionValue(state, "state");
                this$0.handleState(state);
            }
        });
        // Reads the view model again for the events stream and throws if it is missing.
        AffirmationViewModel affirmationViewModel3 = this.viewModel;
        if (affirmationViewModel3 != null) {
            affirmationViewModel2 = affirmationViewModel3;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
        }
        affirmationViewModel2.getEvents().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                onEventChanged((UiEvent) t);
            }

            public final void onEventChanged(UiEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                WallpaperFragment.this.handleEvent(event);
            }
        });
    }

    /**
     * A tap on the affirmation container starts the slide swap; the uiModel argument is not used
     * in this method.
     */
    private final void bindHeaderAnimation(AffirmationUiState uiModel) {
        final WallpaperFragment fragment = this;
        requireBinding().affirmationContainer.setOnClickListener(view -> {
            animateTitleSwap(fragment, view);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Kotlin null check on the view passed in by the framework.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Koin-backed view model scoped to this fragment's view model store
        Function0<Fragment> ownerProducer = () -> this;
        org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        Function0 factoryProducer = () -> org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(ownerProducer.invoke(),
                Reflection.getOrCreateKotlinClass(AffirmationViewModel.class),
                null, null, null, koinScope);
        // Resolves the view model through the fragment's own ViewModelStore with the Koin factory,
        // so it survives configuration changes while the fragment lives.
        viewModel = (AffirmationViewModel) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AffirmationViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras,
                factoryProducer).getValue();
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        // Requests the affirmation data; the result reaches handleState through the observer
        // registered below.
        affirmationViewModel.loadAffirmations();
        // Also binds the edit and add buttons, so it needs the binding from onCreateView.
        setupBackgrounds();

        // LiveData gives the latest value to a new observer, so a state produced by
        // loadAffirmations before this call is still delivered.
        observeViewModel();
        // Throws if the fragment is no longer attached to an activity; the return value is not
        // used.
        requireActivity();
        AffirmationViewModel affirmationViewModel2 = null;
        AffirmationViewModel affirmationViewModel3 = this.viewModel;
        if (affirmationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
        } else {
            affirmationViewModel2 = affirmationViewModel3;
        }
        // Signals the view model last, once listeners and observers are in place.
        affirmationViewModel2.onViewReady();
    }

    /**
     * Callback from the affirmation sheet; reloading publishes a new state, which redraws the
     * header through the observer.
     */
    @Override
    public void onUpdated() {
        AppUtils.Companion.logDebug("refresh callback frag", "affirmations");
        AffirmationViewModel affirmationViewModel = this.viewModel;
        if (affirmationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
            affirmationViewModel = null;
        }
        affirmationViewModel.loadAffirmations();
    }

    /**
     * Swap sequence: the next text is copied into the main view, which slides up; when that ends,
     * the view model's next affirmation is loaded into the second view, which slides down into
     * place.
     */
    private static final void animateTitleSwap(final WallpaperFragment $fragment, View it) {
        Intrinsics.checkNotNullParameter($fragment, "$fragment");
        // Clearing running animations first lets quick repeated taps restart the swap from a known
        // state.
        $fragment.requireBinding().affirmationText.clearAnimation();
        $fragment.requireBinding().nextAffirmationText.clearAnimation();

        final Animation animOut = AnimationUtils.loadAnimation(
                $fragment.getContext(),
                R.anim.textview_slide_up_fast);
        final Animation animIn = AnimationUtils.loadAnimation(
                $fragment.getContext(),
                R.anim.textview_slide_down_fast);
        // The listener reacts only to the end of the slide-out; start and repeat do nothing.
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The main text stays hidden from now on, leaving only the incoming text on
                // screen.
                $fragment.requireBinding().affirmationText.setVisibility(View.GONE);

                TextView nextText = $fragment.requireBinding().nextAffirmationText;
                AffirmationViewModel model = $fragment.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    model = null;
                }
                // The text is read from the view model again when the animation ends rather than
                // reused from before it started.
                Affirmation next = model.getNextAffirmation();
                nextText.setText(next != null ? next.getText() : null);
                $fragment.requireBinding().nextAffirmationText.setVisibility(View.VISIBLE);
                $fragment.requireBinding().nextAffirmationText.startAnimation(animIn);
            }
        });

        // The old next text becomes the outgoing text, so the user sees the affirmation that was
        // prepared earlier slide away.
        $fragment.requireBinding().affirmationText.setVisibility(View.VISIBLE);
        $fragment.requireBinding().affirmationText.setText($fragment.requireBinding().nextAffirmationText.getText());

        $fragment.requireBinding().nextAffirmationText.setVisibility(View.GONE);
        $fragment.requireBinding().affirmationText.startAnimation(animOut);
    }

    /**
     * A null video item does nothing, leaving the current background in place.
     */
    private final void loadVideoThumbnail(VideoItemUIModel videoItem) {
        if (videoItem != null) {
            AffirmationViewModel viewModel1 = this.viewModel;
            if (viewModel1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException((String) "viewModel");
                viewModel1 = null;
            }
            // The view model prepares the video and returns a URI through the callback, which
            // plays and loops it with videoViewTest.
            viewModel1.prepareVideo(videoItem, uri -> {
                videoViewTest((Uri) uri);
                return Unit.INSTANCE;
            });
        }
    }

}
