package app.imageloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.URL;

public class UrlDelegatingLoader implements ModelLoader {
    private final ModelLoader delegate;

    public static class UrlDelegatingLoaderFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory registry) {
            // The delegate is whatever loader the registry builds for GlideUrl to InputStream.
            return new UrlDelegatingLoader(registry.build(GlideUrl.class, InputStream.class));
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
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildUrlLoadData((URL) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return handlesUrl((URL) model);
    }

    /**
     * Wraps the URL in a GlideUrl and forwards size and options unchanged. The delegate's result,
     * null included, is returned as is.
     */
    public ModelLoader.LoadData buildUrlLoadData(URL model, int width, int height, Options options) {
        return this.delegate.buildLoadData(new GlideUrl(model), width, height, options);
    }
}
