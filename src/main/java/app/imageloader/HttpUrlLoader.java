package app.imageloader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import image.options.DecodeOptions;
import image.options.Option;
import image.uri.ModelCache;
import image.uri.ModelLoader;
import image.uri.ModelLoaderFactory;
import image.uri.ModelRegistry;
import image.uri.UrlModel;

public class HttpUrlLoader implements ModelLoader {
    /**
     * The 2500 is the default value attached to this option; each load reads the option from its
     * own options.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final ModelCache modelCache;

    public static class HttpUrlLoaderFactory implements ModelLoaderFactory {
        /**
         * One cache per factory, shared by every loader that factory builds.
         */
        private final ModelCache modelCache = new ModelCache(500L);

        @Override
        public ModelLoader build(ModelRegistry registry) {
            return new HttpUrlLoader(modelCache);
        }
    }

    public boolean handlesUrl(UrlModel model) {
        return true;
    }

    public HttpUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        return buildUrlLoadData((UrlModel) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((UrlModel) model);
    }

    public ModelLoader.LoadData buildUrlLoadData(UrlModel model, int width, int height, DecodeOptions options) {
        // Interns the model: the first equal model seen is stored, and later equal models are
        // swapped for that instance. Width and height are always stored as 0, so the request size
        // never splits entries.
        if (this.modelCache != null) {
            UrlModel cached = (UrlModel) this.modelCache.get(model, 0, 0);
            if (cached == null) {
                this.modelCache.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }
        // Unboxing fails if the option resolves to null.
        int intValue = ((Integer) options.get(TIMEOUT)).intValue();
        return new ModelLoader.LoadData(model, new HttpUrlFetcher(model, intValue));
    }
}
