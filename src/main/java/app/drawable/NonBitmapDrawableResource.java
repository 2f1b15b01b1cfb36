/*
 * Resource for drawables not backed by a managed bitmap; recycle does nothing and the reported
 * class is the drawable's runtime class.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class NonBitmapDrawableResource extends DrawableResource {
  private NonBitmapDrawableResource(Drawable drawable) {
    super(drawable);
  }

  static Resource wrap(Drawable drawable) {
    return drawable != null ? new NonBitmapDrawableResource(drawable) : null;
  }

  @Override
  public int getSize() {
    // Estimates four bytes per intrinsic pixel. Example: an intrinsic size of -1 by 100 gives
    // -400, which is clamped to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
  }

  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }
}
