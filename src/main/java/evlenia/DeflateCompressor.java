/*
 * Compresses a byte array in memory with a default Deflater, so the output has the zlib header and
 * checksum around the deflate data.
 */
package evlenia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

public class DeflateCompressor implements Decoder2 {
    @Override
    public byte[] compress(byte[] buffer) {
        // Empty input is returned as the same array, uncompressed and without a zlib header.
        if (buffer.length == 0) {
            return buffer;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            DeflaterOutputStream deflater = new DeflaterOutputStream(bos);
            deflater.write(buffer);
            deflater.finish();
            deflater.close();
        }
        catch (IOException e) {
        }
        return bos.toByteArray();
    }
}
