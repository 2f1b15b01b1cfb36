/*
 * Loads an image from any source Glide accepts into an ImageView, center-cropped and then given
 * rounded corners.
 */
package app.dialog2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {

    }

    public final void loadImage(@NonNull ImageView imageView, @NonNull Object image) {
        RequestManager requestManager = Glide.
            with(imageView.getContext().getApplicationContext());
        com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop();
        // Cropping runs before rounding, so the 14-pixel corners are cut on the bitmap that fills
        // the view bounds.
        requestManager.load(image).apply(requestOptions.transform(new com.bumptech.glide.load.MultiTransformation<android.graphics.Bitmap>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(14)))).into(imageView);
    }
}
