/*
 * Base Glide resource that holds a non-null Drawable, prepares bitmap-backed drawables in
 * initialize and hands out copies through get.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource implements Resource, Initializable {
  protected final Drawable drawable;

  public DrawableResource(Drawable drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    // Only BitmapDrawable and GifDrawable expose a bitmap here; any other drawable has nothing to
    // prepare and returns early.
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      return;
    }

    bitmap.prepareToDraw();
  }

  @Override
    public final Drawable get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // newDrawable gives each caller its own drawable over shared constant state, so one
        // caller's bounds or alpha do not reach another; without constant state, the held instance
        // is shared.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
