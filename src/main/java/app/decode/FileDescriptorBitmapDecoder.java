/*
 * Glide decoder for ParcelFileDescriptor sources that passes both the handles check and decoding
 * to a Downsampler. It adds one gate in front of handles, based on the manufacturer and the
 * descriptor's stat size.
 */
package app.decode;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder implements ResourceDecoder {
    private final Downsampler bitmapDecoder;

    public FileDescriptorBitmapDecoder(Downsampler bitmapDecoder) {
        this.bitmapDecoder = bitmapDecoder;
    }

    // On Huawei and Honor devices only descriptors of at most 512 MiB are decoded
    private boolean isFileSizeAllowed(ParcelFileDescriptor descriptor) {
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer test ignores case, and on other makers getStatSize is never called;
        // 536870912 is 512 × 1024 × 1024, so a descriptor of exactly that size passes and one byte
        // more is refused.
        return (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer))
                || descriptor.getStatSize() <= 536870912L;
    }

    @Override
    public boolean handles(Object source, Options options) {
        // A source that is not a ParcelFileDescriptor throws ClassCastException in this cast.
        return this.handlesDescriptor((ParcelFileDescriptor) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return this.decodeDescriptor((ParcelFileDescriptor) source, width, height, options);
    }

    public Resource decodeDescriptor(ParcelFileDescriptor descriptor, int width, int height, Options options)
            throws IOException {
        return this.bitmapDecoder.decode(descriptor, width, height, options);
    }

    public boolean handlesDescriptor(ParcelFileDescriptor descriptor, Options options) {
        // The size gate runs first and short-circuits, so Downsampler.handles is never asked about
        // refused descriptors.
        return isFileSizeAllowed(descriptor) && this.bitmapDecoder.handles(descriptor);
    }
}
