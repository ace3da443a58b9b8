/*
 * Turns the raw bytes behind an animated GIF drawable into other forms. It can write them to a
 * file, copy them into a byte-array resource, or produce helper objects picked by the
 * constructor's kind number. Both byte paths reach the same data the same way: resource, then
 * drawable holder, then its state loader, then the decoder's getData(). They read it through a
 * read-only view, so the decoder's own buffer position is left alone.
 */
package gif.encode;

import android.util.Log;

import threads.ThreadFactories;

import com.google.android.gms.common.api.Status;

import internal.ExecutorUtils;
import internal.StatusExceptionMapper;

import app.options.EncodeStrategy;
import app.options.Options;
import app.options.ResourceEncoder;

import decoder.DefaultDecoderFactory;

import io.GifFileWriter;

import engine.Resource;

import factory.InstanceFactory;

import buffers.ByteArrayResource;

import drawable.GifDrawableHolder;

import transcode.ResourceConverter;

import utils.BundleUtils;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class GifDrawableEncoder implements ResourceEncoder, ResourceConverter,
        InstanceFactory, StatusExceptionMapper {
    /**
     * Chooses what create() builds: 4 gives a worker executor, and any other value, including the
     * 0 used by GifEncoderHolder.DEFAULT, gives a decoder factory.
     */
    public final int kind;

    @Override
    public final Exception exceptionFor(Status status) {
        return BundleUtils.exceptionFromStatus(status);
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 4:
                // The executor is registered with ExecutorUtils before it is returned, so its
                // lifetime is tracked outside this class as well as by the caller.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
                ExecutorUtils.register(newSingleThreadExecutor);
                return newSingleThreadExecutor;
            default:
                return new DefaultDecoderFactory();
        }
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final Resource convertBuffer(Resource resource, Options options) {
        byte[] bytes;
        ByteBuffer buffer = ((GifDrawableHolder) resource.get()).state.loader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = GifFileWriter.bufferRef;
        GifFileWriter.ArrayBufferSlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new GifFileWriter.ArrayBufferSlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        // Uses the backing array directly only when it covers the whole buffer
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
            bytes = buffer.array();
        } else {
            // The copy path resets position to 0 on its own view and reads limit bytes. A buffer
            // with limit 1000 yields a 1000-byte array even if the source view was left at another
            // position.
            ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    public GifDrawableEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final boolean encodeToFile(Object obj, File file, Options options) {
        GifDrawableHolder gifDrawableHolder;
        gifDrawableHolder = (GifDrawableHolder) ((Resource) obj).get();
        try {
            GifFileWriter.writeToFile(gifDrawableHolder.state.loader.decoder.getData().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Android's warning level, so the failure is logged only when warnings are
            // enabled for the "GifEncoder" tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }
}
