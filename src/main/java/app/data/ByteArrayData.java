/*
 * Wraps a byte array as a Glide Resource whose size is the array length; get returns the same
 * array each time, and recycle does nothing.
 */
package app.data;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayData implements Resource<byte[]> {

    private final byte[] bytes;

    public ByteArrayData(byte[] bytes) {
        // A null array is rejected here, so getSize and get can use bytes without checking it.
        this.bytes = (byte[]) Preconditions.checkNotNull(bytes);
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
