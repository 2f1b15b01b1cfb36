/*
 * Lets Glide load MediaStore video Uris as thumbnails. The factory builds a loader that holds the
 * application context. handles() accepts only MediaStore video Uris. buildUriLoadData returns a
 * video thumbnail fetcher only when the size is a thumbnail size and the VideoDecoder.TARGET_FRAME
 * option is exactly -1. In every other case it returns null.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import app.signature.ObjectKey;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class LocalUriLoader implements ModelLoader {
    private final Context appContext;

    public static class LocalUriLoaderFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
        }

        private final Context context;

        public LocalUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory registry) {
            return new LocalUriLoader(context);
        }
    }

    /**
     * Reads VideoDecoder.TARGET_FRAME from the request options. An absent option yields false, and
     * so does any value other than -1. For example, 0 gives false and -1 gives true.
     */
    private boolean hasUnknownLength(Options options) {
        Long duration = (Long) options.get(VideoDecoder.TARGET_FRAME);
        return duration != null && duration.longValue() == -1L;
    }

    public boolean handlesUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public LocalUriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model is cast to Uri, so a non-Uri model throws ClassCastException.
        return buildUriLoadData((Uri) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handlesUri((Uri) model);
    }

    public ModelLoader.LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        // Both checks must pass. A thumbnail-sized request without TARGET_FRAME set to -1 still
        // returns null.
        if (MediaStoreUtil.isThumbnailSize(width, height) && hasUnknownLength(options)) {
            // As with the image loader, the key depends only on the Uri and not on the size or the
            // options.
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.appContext, uri));
        }
        return null;
    }
}
