/*
 * A file encoder for Glide resources that also picks an encode strategy from options.
 */
package app.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
   EncodeStrategy getEncoder(Options options);
}
