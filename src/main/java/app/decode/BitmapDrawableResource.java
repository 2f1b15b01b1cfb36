/*
 * Wraps a Glide Resource holding a Bitmap so that it serves as a Resource of BitmapDrawable. Size,
 * recycling and optional initialization go to the wrapped resource, while get builds a drawable
 * from its bitmap and the stored Resources.
 */
package app.decode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapDrawableResource implements Resource, Initializable {
    private final Resource resource;
    private final Resources resources;

    private BitmapDrawableResource(Resources resources, Resource resource) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
        this.resource = (Resource) Preconditions.checkNotNull(resource);
    }

    /**
     * Returns null instead of a wrapper for a null resource, but a null resources argument still
     * fails in the constructor's checkNotNull.
     */
    public static Resource create(Resources resources, Resource resource) {
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, resource);
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public void initialize() {
        Resource resource = this.resource;
        // Only wrapped resources that support initialization are initialized
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }

    @Override
    public void recycle() {
        this.resource.recycle();
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Each call makes a new BitmapDrawable around the same bitmap, and the cast fails if the
        // wrapped resource does not hold a Bitmap.
        return new BitmapDrawable(this.resources, (Bitmap) this.resource.get());
    }
}
