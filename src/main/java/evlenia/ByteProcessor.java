/*
 * Deprecated contract that turns one byte array into another, possibly throwing IOException.
 */
package evlenia;

import java.io.IOException;

@Deprecated
public interface ByteProcessor {
    byte[] process(byte[] bytes) throws IOException;
}
