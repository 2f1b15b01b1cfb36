package app.imageloader;

import image.options.DecodeOptions;
import image.uri.ModelLoader;
import image.uri.ModelLoaderFactory;
import image.uri.ModelRegistry;
import image.uri.UrlModel;

import java.io.InputStream;
import java.net.URL;

public class UrlDelegatingLoader implements ModelLoader {
    private final ModelLoader delegate;

    public static class UrlDelegatingLoaderFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(ModelRegistry registry) {
            // The delegate is whatever loader the registry builds for UrlModel to InputStream.
            return new UrlDelegatingLoader(registry.build(UrlModel.class, InputStream.class));
        }
    }

    /**
     * Accepts every URL; the decision is left to the delegate.
     */
    public boolean handlesUrl(URL url) {
        return true;
    }

    public UrlDelegatingLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, DecodeOptions options) {
        return buildUrlLoadData((URL) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((URL) model);
    }

    /**
     * Wraps the URL in a UrlModel and forwards size and options unchanged. The delegate's result,
     * null included, is returned as is.
     */
    public ModelLoader.LoadData buildUrlLoadData(URL model, int width, int height, DecodeOptions options) {
        return this.delegate.buildLoadData(new UrlModel(model), width, height, options);
    }
}
