/*
 * Reads a stream to its end in 1024-byte chunks and returns all the bytes; an already exhausted
 * stream gives an empty array, and the stream is not closed.
 */
package evlenia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ByteStreamUtils {

    public static byte[] readBytes(InputStream input) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }

        return output.toByteArray();
    }
}
