/*
 * Lets Glide read a ByteBuffer again: rewindAndGet moves the position back to 0 and returns the
 * same buffer, and Factory builds one rewinder around each buffer it is given.
 */
package app.data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Only the position is reset, so the limit stays where it was; cleanup releases nothing.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            // The cast means a value that is not a ByteBuffer throws ClassCastException here.
            return create((ByteBuffer) data);
        }

        public DataRewinder create(ByteBuffer buffer) {
            return new ByteBufferRewinder(buffer);
        }
    }
}
