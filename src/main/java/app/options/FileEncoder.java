/*
 * Contract that writes data to a file under given options, returning success.
 */
package app.options;

import java.io.File;

public interface FileEncoder<T> {
   boolean encode(T data, File file, Options options);
}
