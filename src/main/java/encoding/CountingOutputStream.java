/*
 * Adds each write's byte count to a long total without keeping the bytes; getCount reads that
 * total.
 */
package encoding;

import java.io.OutputStream;

// Discards all bytes and only counts them.
final class CountingOutputStream extends OutputStream {
    private long count = 0;

    long getCount() {
        return this.count;
    }

    @Override
    public void write(byte[] bytes, int i, int len) {
        // i + len < 0 catches int overflow: i = 1 and len = Integer.MAX_VALUE wrap to a negative
        // sum that the length test alone would let through.
        if (i < 0 || i > bytes.length || len < 0 || i + len > bytes.length || i + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len != 0) {
            this.count += (long) len;
        }
    }

    @Override
    public void write(int i) {
        this.count++;
    }

    @Override
    public void write(byte[] bytes) {
        this.count += (long) bytes.length;
    }
}
