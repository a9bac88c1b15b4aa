/*
 * Gzip-compresses a byte array in memory. Empty input is returned as the same array.
 */
package evlenia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements Decoder2{
    @Override
    public byte[] compress(byte[] buffer) {
        if (buffer.length == 0) {
            return buffer;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(bos);
            gzip.write(buffer);
            // finish writes the gzip trailer, so the bytes read afterward form a complete stream.
            gzip.finish();
            gzip.close();
        }
        catch (IOException e) {
        }
        buffer = bos.toByteArray();

        return buffer;
    }
}
