/*
 * Lets Glide load Android Uri models whose scheme is http or https. Each Uri becomes a GlideUrl
 * and is handed to the loader the registry provides for GlideUrl to InputStream. Factory builds
 * that inner loader. handles() rejects every other scheme, so Glide tries its other loaders for
 * those.
 */
package image.uri;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader {
  private static final Set<String> ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
  private final ModelLoader urlLoader;

  public HttpUriLoader(ModelLoader urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildLoadDataForUri((Uri) model, width, height, options);
  }

  @Override
  public boolean handles(Object model) {
    return isSupportedUri((Uri) model);
  }

  // Delegates to the wrapped loader with the URI turned into a URL model.
  public LoadData buildLoadDataForUri(Uri uri, int width, int height, Options options) {
    return urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
  }

  public boolean isSupportedUri(Uri uri) {
    // The scheme match is exact and case-sensitive, so an uppercase scheme or a missing (null)
    // scheme is not handled.
    return ALLOWED_SCHEMES.contains(uri.getScheme());
  }

  public static class Factory implements ModelLoaderFactory {
    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
      return new HttpUriLoader(registry.build(GlideUrl.class, InputStream.class));
    }
  }
}
