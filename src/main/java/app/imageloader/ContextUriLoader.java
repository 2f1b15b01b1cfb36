/*
 * Lets Glide load MediaStore image Uris as thumbnails. The factory builds a loader that holds the
 * application context. handles() accepts only MediaStore image Uris. buildLoadData returns a
 * thumbnail fetcher only when the requested size passes MediaStoreUtil.isThumbnailSize, and
 * returns null otherwise.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;

import app.signature.ObjectKey;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ContextUriLoader implements ModelLoader {
    /**
     * Holds the application context taken in the constructor, so the loader never keeps an
     * Activity alive.
     */
    private final Context appContext;

    public static class ContextUriLoaderFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
        }

        private final Context context;

        public ContextUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory registry) {
            return new ContextUriLoader(context);
        }
    }

    public boolean handlesUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    public ContextUriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model is cast to Uri, so any other model type throws ClassCastException here.
        return buildUriLoadData((Uri) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handlesUri((Uri) model);
    }

    public ModelLoader.LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        // The cache key is built from the Uri alone, so every thumbnail-sized request for one Uri
        // shares a key whatever its width and height.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.appContext, uri));
        }
        return null;
    }
}
