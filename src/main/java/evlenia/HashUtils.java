/*
 * Converts byte arrays to lowercase hex text and computes a digest over an entire input stream.
 * digestOfStream reads the stream to its end only to feed the digest, closes it when it is
 * non-null, and reports any failure by returning null rather than throwing.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /**
     * Each byte becomes two characters, high nibble first: byte -1 (0xFF) gives "ff", 10 gives
     * "0a". Null or empty input gives "".
     */
    public static String toHexString(byte[] value) {
        if (value == null)
            return "";

        final int len = value.length;
        if (len <= 0)
            return "";
        final char[] buf = new char[len << 1];

        for (int i = 0, j = 0; i < len; i++) {
            // Masking with 0x0f after the shift removes the sign bits that a right shift of a
            // negative byte carries in.
            buf[j++] = HEX_DIGITS[(value[i] >> 4) & 0x0f];
            buf[j++] = HEX_DIGITS[value[i] & 0x0f];
        }
        return new String(buf);
    }

    public static byte[] digestOfStream(InputStream input) {
        if (input == null)
            return null;

        try {
            // The algorithm name comes from ByteStringDecoder; if the platform lacks it, the
            // method returns null.
            MessageDigest md = MessageDigest.getInstance(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-34, 4}));
            DigestInputStream onStream = new DigestInputStream(input, md);
            // A 256 KiB buffer; read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[256 * 1024];
            while (onStream.read(buffer) > 0) {
                // reading feeds the digest; the data itself is not needed
            }
            return onStream.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs after success or failure, so the caller's stream is closed in both cases.
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;

    }
}
