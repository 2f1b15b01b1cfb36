/*
 * Base class that wraps a single non-null object as a Glide Resource with a fixed size of 1. It
 * can be instantiated only through a subclass.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public abstract class ObjectResource implements Resource {
    protected final Object value;

    public ObjectResource(Object value) {
        // A null value is rejected here, so get and getResourceClass never see null.
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class getResourceClass() {
        // This reports the runtime class of the stored value, not the declared type.
        return this.value.getClass();
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
