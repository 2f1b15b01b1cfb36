/*
 * Glide decoder for InputStream sources. It copies the stream into a ByteBuffer, wraps that as an
 * ImageDecoder.Source and passes the decoding to BitmapImageDecoderResourceDecoder.
 */
package app.decode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder implements ResourceDecoder {
    private final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();

    public boolean handlesStream(InputStream source, Options options) {
        // Accepts every stream without reading it, so a stream that cannot be decoded fails only
        // inside decode.
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return this.decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return this.handlesStream((InputStream) source, options);
    }

    public Resource decodeStream(InputStream source, int width, int height, Options options) throws IOException {
        // The whole stream is copied into a buffer before ImageDecoder sees it, so the full
        // encoded image is in memory during decoding.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
        return this.bitmapDecoder.decode(imageSource, width, height, options);
    }
}
