/*
 * Glide decoders that turn animated WebP, and animated AVIF from Android S on, into
 * AnimatedImageDrawable resources through the platform ImageDecoder. The two factories wrap one
 * core in a ByteBuffer adapter or an InputStream adapter. Glide calls handles first, which reads
 * the header with the given parsers, and then decode, which builds an ImageDecoder source and
 * rejects any result that is not animated. The returned resource estimates its memory cost and
 * stops the animation when recycled.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder {
  private final List<ImageHeaderParser> parsers;
  private final ArrayPool arrayPool;

  private AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public static ResourceDecoder<ByteBuffer, Drawable> forByteBuffer(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferAnimatedDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  public static ResourceDecoder<InputStream, Drawable> forStream(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamAnimatedDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  Resource<Drawable> decode(ImageDecoder.Source source, int width, int height,
      Options options) throws IOException {
    // DefaultOnHeaderDecodedListener applies the requested width, height and options once the
    // header has been read and before the pixels are decoded.
    Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));

    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedImageResource((AnimatedImageDrawable) drawable);
    } else {
      // The message includes the drawable's toString, which shows the type that came back.
      throw new IOException("Received unexpected drawable type for animated image, failing: "
          + drawable);
    }
  }

  boolean isAnimatedStream(InputStream is) throws IOException {
    // The stream variant passes the array pool for temporary buffers while reading the header; the
    // buffer variant below passes none.
    ImageHeaderParser.ImageType imageType =
        ImageHeaderParserUtils.getType(parsers, is, arrayPool);

    return isAnimatedType(imageType);
  }

  boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
    ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(parsers, buffer);

    return isAnimatedType(imageType);
  }

  /**
   * ANIMATED_AVIF counts only when SDK_INT is at least S; below that, and for every other type,
   * handles reports false and this decoder is skipped.
   */
  private boolean isAnimatedType(ImageHeaderParser.ImageType type) {
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
      || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
  }

  private static final class ByteBufferAnimatedDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    private final AnimatedImageDecoder decoder;

    ByteBufferAnimatedDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
      return decoder.isAnimatedBuffer(source);
    }

    @Override
    public Resource<Drawable> decode(ByteBuffer source, int width, int height,
        Options options) throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
      return decoder.decode(imageSource, width, height, options);
    }
  }

  private static final class StreamAnimatedDecoder implements ResourceDecoder<InputStream, Drawable> {
    private final AnimatedImageDecoder decoder;

    StreamAnimatedDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
      return decoder.isAnimatedStream(source);
    }

    @Override
    public Resource<Drawable> decode(InputStream source, int width, int height,
        Options options) throws IOException {

      // The whole stream is read into a ByteBuffer first, so memory use grows with the encoded
      // file size.
      ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
      return decoder.decode(imageSource, width, height, options);
    }
  }

  private static final class AnimatedImageResource implements Resource<Drawable> {
    private final AnimatedImageDrawable drawable;

    AnimatedImageResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    /**
     * Example: a 100 by 50 image counts 100 * 50 * 4 * 2 = 40,000 bytes, four bytes per ARGB_8888
     * pixel, doubled.
     */
    @Override
    public int getSize() {
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
          * 2;
    }

    /**
     * Stops playback and drops the animation callbacks so the drawable no longer drives redraws
     * after Glide releases it.
     */
    @Override
    public void recycle() {
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
