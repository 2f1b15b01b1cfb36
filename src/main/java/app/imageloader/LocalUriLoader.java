package app.imageloader;

import android.content.Context;
import android.net.Uri;

import app.decode.VideoOptions;
import app.signature.ObjectKey;

import image.mediastore.MediaStoreUris;
import image.mediastore.ThumbnailFetchers;
import image.options.DecodeOptions;
import image.uri.ModelLoader;
import image.uri.ModelLoaderFactory;
import image.uri.ModelRegistry;

public class LocalUriLoader implements ModelLoader {
    private final Context appContext;

    public static class LocalUriLoaderFactory implements ModelLoaderFactory {
        private final Context context;

        public LocalUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new LocalUriLoader(context);
        }
    }

    /**
     * True only when a duration option is present and equals -1. A missing duration gives false.
     */
    private boolean hasUnknownLength(DecodeOptions options) {
        Long duration = (Long) options.get(VideoOptions.DURATION);
        return duration != null && duration.longValue() == -1L;
    }

    public boolean handlesUri(Uri uri) {
        return MediaStoreUris.isVideoUri(uri);
    }

    /**
     * Keeps only the application context, so the loader never holds on to the caller's activity.
     */
    public LocalUriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        return buildUriLoadData((Uri) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        // Throws ClassCastException if the model is not a Uri.
        return handlesUri((Uri) model);
    }

    /**
     * Both conditions must hold: a thumbnail-sized request and a duration of -1. Otherwise this
     * returns null.
     */
    public ModelLoader.LoadData buildUriLoadData(Uri uri, int width, int height, DecodeOptions options) {
        if (MediaStoreUris.isThumbnailSize(width, height) && hasUnknownLength(options)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbnailFetchers.forVideo(this.appContext, uri));
        }
        return null;
    }
}
