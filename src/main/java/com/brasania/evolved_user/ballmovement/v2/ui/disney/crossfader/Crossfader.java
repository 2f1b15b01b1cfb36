/*
 * Shows images in a two-child view switcher, loading each new image into the hidden child and
 * flipping to it only after the load succeeds. showImage and showImageItem take the switcher's
 * next view, attach a fresh ImageLoadListener and start a Glide request through loadImage or
 * loadImageItem. When Glide reports the resource ready, the listener keeps a Runnable that calls
 * showNext in pendingSwitch and posts it on that image view. pendingSwitch is the one piece of
 * state shared between requests, and each new listener removes the previous Runnable from its own
 * view before the new load starts.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.disney.crossfader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import app.events.AppUtils;
import app.events.StableUrl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.signature.ObjectKey;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import imagedialog.ImageSourceType;

import kotlin.jvm.internal.Intrinsics;

/**
 * # Crossfader
 *
 * A [ViewSwitcher] that fades between two [ImageView] instances once a new image has been loaded.
 *
 * ## Major Responsibilities
 * - Load images with Glide into the next, hidden [ImageView] using center-crop scaling.
 * - Switch to that view with fade-in/fade-out animations ([setupAnimations]) once the image is ready,
 *   via [pendingSwitch].
 * - Handle both generic image loading ([showImage]) and [ImageItem]-based loading ([showImageItem])
 *   with configurable [ImageSourceType].
 *
 * ## Dependencies
 * - [Glide]: Used for image loading.
 * - [RequestOptions]: Handles original-size loading, scaling, disk caching strategy and signatures.
 * - [ImageSourceType]: Specifies whether the thumbnail URL or the given placeholder is loaded.
 * - [ImageItem]: Structured metadata for high-level image loading.
 * - [AppUtils.helper]: Used for logging.
 *
 * ## Notes
 * - On init, two [ImageView]s are created and stacked; only the first one is initially visible.
 * - [ImageLoadListener] controls the switch timing via [pendingSwitch].
 * - Scale type is set to [CENTER_CROP] for consistent visual appearance.
 * - Transitions only trigger after the image is fully loaded; failed loads do not switch.
 */
public final class Crossfader extends ViewSwitcher {

    /**
     * Most recent switch Runnable created by a listener; null until the first image is ready. The
     * inner listener reads and writes it only through the static accessors below.
     */
    private Runnable pendingSwitch;

    public Crossfader(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupAnimations();
        // Fills both slots of the switcher; the overridden addView leaves the first image visible
        // and hides the second.
        createImageViews();
    }

    private final void createImageViews() {
        // A value of -1 is MATCH_PARENT, so each image fills the switcher in both directions; the
        // same params object is shared by both image views.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);

        ImageView image1 = new ImageView(getContext());

        image1.setLayoutParams(params);
        image1.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(image1);

        ImageView image2 = new ImageView(getContext());

        image2.setLayoutParams(params);
        image2.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(image2);
    }

    /**
     * Loads any Glide model at its original size (Integer.MIN_VALUE is Glide's original-size
     * value), center-cropped, with both the disk cache and the memory cache bypassed, so loading
     * the same model twice fetches and decodes it twice. The listener hears about the result
     * before the view is given the drawable.
     */
    private final void loadImage(ImageView imageView, Object imageUrl, RequestListener listener) {
        Glide.with(getContext()).load(imageUrl)
                .apply(((RequestOptions)((RequestOptions)((RequestOptions)((RequestOptions)(new RequestOptions())).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).centerCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true))
                .listener(listener)
                .into(imageView);
    }

    /**
     * Chooses the Glide model from imageLoadType: THUMBNAIL_URL loads the item's mini artwork URL
     * wrapped together with its id, and any other type loads placeHolder itself as the model.
     * Unlike loadImage, caching is left at Glide's defaults here.
     */
    private final void loadImageItem(ImageView imageView, RequestListener listener, ImageSourceType imageLoadType, ImageItem imageItem, Integer placeHolder) {
        Object model;

        // Original size and center crop apply to both branches; only the thumbnail branch adds a
        // signature on top.
        BaseRequestOptions requestOptions = ((RequestOptions)((RequestOptions)(new RequestOptions())).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).centerCrop();
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n       \u2026            .centerCrop()");

        BaseRequestOptions requestOptions2 = (RequestOptions)requestOptions;

        if (imageLoadType == ImageSourceType.THUMBNAIL_URL) {
            AppUtils.helper.log("url place holder  : " + placeHolder, "image");

            // The signature becomes part of Glide's cache key, so cached results are kept apart
            // per item id even when two items share a URL.
            requestOptions = requestOptions2.signature(new ObjectKey(imageItem.getId()));

            Intrinsics.checkNotNullExpressionValue(requestOptions, "requestOptions.signature(ObjectKey(imageItem.id))");

            requestOptions2 = (RequestOptions)requestOptions;

            model = new StableUrl(imageItem.getMiniArtWorkUrl(), imageItem.getId());
        } else {
            AppUtils.helper.log("drawable place holder: " + placeHolder, "image");

            // placeHolder may be null here, because the public caller null-checks only imageItem
            // and imageLoadType.
            model = placeHolder;
        }

        Glide.with(getContext()).load(model)
                .apply((BaseRequestOptions)requestOptions2)
                .listener(listener)
                .into(imageView);
    }

    /**
     * In a ViewSwitcher the in animation plays on the view being shown and the out animation on
     * the view being hidden, so both run together during showNext.
     */
    private final void setupAnimations() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), 17432576));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), 17432577));
    }

    /**
     * Every addView overload ends up in this one, so each child gets its visibility set here. The
     * super call runs first, so ViewSwitcher can reject a third child before any visibility is
     * changed. The first child becomes VISIBLE and any later one INVISIBLE, which keeps the second
     * image hidden until showNext.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != null) {
            child.setVisibility(getChildCount() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Starts a load into the hidden child, and does nothing if that child is not an ImageView.
     * Glide replaces any request still running on the same view, so a quick second call supersedes
     * the first one.
     */
    public final void showImageItem(ImageItem imageItem, ImageSourceType imageLoadType, Integer placeHolder) {
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        Intrinsics.checkNotNullParameter(imageLoadType, "imageLoadType");

        View nextView = getNextView();
        ImageView imageView = nextView instanceof ImageView ? (ImageView)nextView : null;

        if (imageView != null) {
            ImageLoadListener listener = new ImageLoadListener(imageView, "placeHolder");
            loadImageItem(imageView, listener, imageLoadType, imageItem, placeHolder);
        }
    }

    /**
     * Follows the same flow as showImageItem but uses the plain loader, so any model Glide accepts
     * can be passed, such as a URL string, a file or a drawable resource id.
     */
    public final void showImage(Object image) {
        Intrinsics.checkNotNullParameter(image, "image");

        View nextView = getNextView();
        ImageView imageView = nextView instanceof ImageView ? (ImageView)nextView : null;

        if (imageView != null) {
            ImageLoadListener listener = new ImageLoadListener(imageView, "Normal");
            loadImage(imageView, image, listener);
        }
    }

    /**
     * Static accessors that give the inner ImageLoadListener read and write access to
     * pendingSwitch.
     */
    public static final Runnable getPendingSwitch(Crossfader crossfader) {
        return crossfader.pendingSwitch;
    }

    public static final void setPendingSwitch(Crossfader crossfader, Runnable pendingSwitch) {
        crossfader.pendingSwitch = pendingSwitch;
    }

    /**
     * One instance per request, tied to the hidden image view that the request targets.
     */
    private final class ImageLoadListener implements RequestListener<Drawable> {

        private final ImageView imageView;
        private final String which;

        public ImageLoadListener(ImageView imageView, String which) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(which, "which");

            this.imageView = imageView;
            this.which = which;

            // Removes the previous switch Runnable from this view's message queue if it is still
            // waiting there.
            Runnable pending = Crossfader.getPendingSwitch(Crossfader.this);
            if (pending != null) {
                imageView.removeCallbacks(pending);
            }
        }

        /**
         * Replaces pendingSwitch with a Runnable that calls showNext and posts it on the loaded
         * view. The switch therefore runs on the main thread after Glide has put the drawable into
         * the view. Returning false lets Glide still set the drawable on its target.
         */
        public boolean handleResource(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");

            Crossfader.setPendingSwitch(Crossfader.this, new Runnable() {
                @Override
                public void run() {
                    handleCallback();
                }

                public final void handleCallback() {
                    ImageLoadListener.showNextView(Crossfader.this);
                }
            });

            this.imageView.post(Crossfader.getPendingSwitch(Crossfader.this));

            return false;
        }

        /**
         * showNext animates from the visible child to the hidden one, which now holds the new
         * image; the old child then becomes the next load target.
         */
        private static final void showNextView(Crossfader crossfader) {
            Intrinsics.checkNotNullParameter(crossfader, "this$0");
            crossfader.showNext();
        }

        /**
         * Returning false leaves failure handling to Glide, and because nothing is posted, the
         * switcher keeps showing its current child.
         */
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(target, "target");

            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return this.handleResource(resource, model, target, dataSource, isFirstResource);
        }
    }
}
