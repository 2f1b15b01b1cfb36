package app.decode;

import android.graphics.ImageDecoder;

import s6.ByteBufferUtil;

import w5.DecodeOptions;
import w5.ResourceDecoder;

import y5.Resource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder implements ResourceDecoder {
    private final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();

    /**
     * Accepts every stream without inspecting it, so every stream routed to this decoder gets
     * decoded.
     */
    public boolean handlesStream(InputStream source, DecodeOptions options) {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // A source that is not an InputStream throws ClassCastException at this cast, as it does
        // in handles.
        return this.decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return this.handlesStream((InputStream) source, options);
    }

    public Resource decodeStream(InputStream source, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.b(source));
        return this.bitmapDecoder.c(imageSource, width, height, options);
    }
}
