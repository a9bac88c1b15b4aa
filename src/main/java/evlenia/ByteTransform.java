/*
 * Inflates zlib-compressed bytes fully into memory and returns the result.
 */
package evlenia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

/** Inflates (zlib) the unmasked payload of an EncodedPayload2. */
public final class ByteTransform {
    public static byte[] apply(byte[] payload) throws IOException {
        InflaterInputStream input = new InflaterInputStream(new ByteArrayInputStream(payload));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // Stops at the first read that returns no bytes, which is -1 at the end of the stream;
        // malformed input makes read throw a ZipException, which is an IOException.
        while ((read = input.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        input.close();
        return out.toByteArray();
    }
}
