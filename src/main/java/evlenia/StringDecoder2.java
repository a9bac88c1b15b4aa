/*
 * Turns a byte array into a hex string with Okio, and returns null when given null.
 */
package evlenia;

import okio.ByteString;

import java.util.Arrays;

public final class StringDecoder2 extends StringDecoder {
    @ExportedMethod
    @MaybeNull
    public static final String hexDigest(@MaybeNull byte[] bytes2) {
        if (bytes2 == null) {
            return null;
        }

        // Each byte becomes two lowercase hex digits, so {0x0F, 0xA0} gives "0fa0".
        return ByteString.Companion.of(Arrays.copyOf(bytes2, bytes2.length)).hex();
    }
}
