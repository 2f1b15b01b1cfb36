/*
 * Lets Glide fetch any GlideUrl over HTTP with a configurable timeout. The factory owns one
 * ModelCache and hands it to every loader it builds. buildUrlLoadData first swaps the model for an
 * equal cached GlideUrl, or stores it if none is cached. It then pairs that instance, used as the
 * cache key, with an HttpUrlFetcher that uses the TIMEOUT option.
 */
package app.imageloader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

public class HttpUrlLoader implements ModelLoader {
    /**
     * A memory-only option whose default of 2500 applies when a request does not set it.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final ModelCache modelCache;

    public static class HttpUrlLoaderFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
        }

        /**
         * Created once per factory, so all loaders built by one factory share this 500-entry
         * cache.
         */
        private final ModelCache modelCache = new ModelCache(500L);

        @Override
        public ModelLoader build(MultiModelLoaderFactory registry) {
            return new HttpUrlLoader(modelCache);
        }
    }

    public boolean handlesUrl(GlideUrl model) {
        // Accepts every GlideUrl without looking at it.
        return true;
    }

    public HttpUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildUrlLoadData((GlideUrl) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((GlideUrl) model);
    }

    public ModelLoader.LoadData buildUrlLoadData(GlideUrl model, int width, int height, Options options) {
        // Width and height are fixed at 0 for both get and put, so one cached instance serves a
        // URL at every requested size. For example, a second request for an equal URL at 100x100
        // reuses the instance stored by a first request at 50x50.
        if (this.modelCache != null) {
            GlideUrl cached = (GlideUrl) this.modelCache.get(model, 0, 0);
            if (cached == null) {
                this.modelCache.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }
        // get returns the option's default of 2500 when the request leaves TIMEOUT unset, so the
        // unboxing does not see null.
        int intValue = ((Integer) options.get(TIMEOUT)).intValue();
        return new ModelLoader.LoadData(model, new HttpUrlFetcher(model, intValue));
    }
}
