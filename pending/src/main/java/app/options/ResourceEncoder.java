package app.options;

import app.resource.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
   /**
    * Chooses the encode strategy for the given options.
    */
   EncodeStrategy getEncoder(Options options);
}
