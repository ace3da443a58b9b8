/*
 * Bundles what a GIF encoding step needs: the encoder, a bitmap pool, a content resolver and the
 * image header parsers. Every field is set once by the constructor.
 */
package gif.encode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import pool.BitmapPool;

import java.util.List;

public final class GifEncoderHolder {
    /**
     * Shared kind-0 encoder, whose create() returns a decoder factory.
     */
    public static final GifDrawableEncoder DEFAULT = new GifDrawableEncoder(0);
    public final GifEncoder encoder;
    public final BitmapPool bitmapPool;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    public GifEncoderHolder(List<ImageHeaderParser> list, GifEncoder gifEncoder, BitmapPool bitmapPool, ContentResolver contentResolver) {
        this.encoder = gifEncoder;
        this.bitmapPool = bitmapPool;
        this.resolver = contentResolver;
        this.parsers = list;
    }
}
