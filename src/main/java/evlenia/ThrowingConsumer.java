/*
 * Callback that takes a DataRequest subtype and may throw IOException or ReadException.
 */
package evlenia;

import java.io.IOException;

public interface ThrowingConsumer<T extends DataRequest> {
    void accept(T t) throws IOException, ReadException;
}
