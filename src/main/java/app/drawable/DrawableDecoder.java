/*
 * Glide decoder that accepts any Drawable and wraps it as a NonBitmapDrawableResource, ignoring
 * the target size and options; a null source gives a null resource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Override
  public boolean handles(Drawable source, Options options) {
    return true;
  }

  @Override
  public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
    return NonBitmapDrawableResource.wrap(source);
  }
}
