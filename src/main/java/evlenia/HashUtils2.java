/*
 * Turns a string into a digest, either as a hex string or as a long built from the digest's
 * leading bytes. Both methods append a decoded suffix to the input, encode it as UTF-8 and hash it
 * through FileHasher with a decoded algorithm name. hashHex delegates to the shared HASHER
 * instance.
 */
package evlenia;

import java.util.Locale;

import okhttp3.internal.Util;

public final class HashUtils2 {
    @NonNull
    public static final Hasher HASHER = new Hasher();

    public static final class Hasher {

        @Throws
        @Nullable
        public final String digestHex(@NonNull String str) {
            // Lowercasing with Locale.ROOT makes "ABC" and "abc" hash the same whatever the device
            // locale.
            String lowered = str.toLowerCase(Locale.ROOT);
            String checkMessage = ByteStringDecoder.decode(new byte[0], new byte[0]);
            IntrinsicsKt.checkNotNullExpressionValue(lowered, checkMessage);
            String s = IntrinsicsKt.stringPlus(lowered, ByteStringDecoder.decode(new byte[0], new byte[0]));
            byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
            IntrinsicsKt.checkNotNullExpressionValue(bytes, ByteStringDecoder.decode(new byte[0], new byte[0]));
            byte[] digest = FileHasher.hash(ByteStringDecoder.decode(new byte[0], new byte[0]), bytes);

            String string;
            // A null digest gives a null result, and an empty digest gives an empty string.
            if (digest != null) {
                final int length = digest.length;
                if (length == 0) {
                    string = "";
                } else {
                    final char[] chars = new char[length * 2];
                    for (int i = 0; i < length; ++i) {
                        // Each byte becomes two hex characters, high nibble first; byte 0xA7 maps
                        // to HEX_DIGITS[10] and then HEX_DIGITS[7].
                        chars[i * 2] = HashUtils.HEX_DIGITS[Util.and(digest[i], 0xF0) >>> 4];
                        chars[i * 2 + 1] = HashUtils.HEX_DIGITS[Util.and(digest[i], 0x0F)];
                    }
                    string = new String(chars);
                }
            } else {
                string = null;
            }
            return string;
        }

        // Packs the first eight bytes of a 16-byte digest big-endian into a long.
        @Throws
        public final long digestToLong(@NonNull String str) {
            String s = IntrinsicsKt.stringPlus(str, ByteStringDecoder.decode(new byte[0], new byte[0]));
            byte[] bytes = s.getBytes(kotlin.text.Charsets.UTF_8);
            IntrinsicsKt.checkNotNullExpressionValue(bytes, ByteStringDecoder.decode(new byte[0], new byte[0]));
            byte[] digest = FileHasher.hash(ByteStringDecoder.decode(new byte[0], new byte[0]), bytes);
            long result = 0;
            // A digest that is null or not exactly 16 bytes long yields 0; leading bytes 01 02 00
            // 00 00 00 00 FF give 0x01020000000000FF.
            if (digest != null && digest.length == 16) {
                for (int i = 0; i < 8; i++) {
                    result = (result << 8) | (digest[i] & 0xff);
                }
            }
            return result;
        }
    }

    @Throws
    @Nullable
    public static final String hashHex(@NonNull String str) {
        return HASHER.digestHex(str);
    }
}
