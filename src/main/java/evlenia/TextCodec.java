package evlenia;

import java.nio.charset.Charset;

public class TextCodec {
    public static final Codec codec = Codec.create();

    /**
     * Convert text into bytes.
     *
     * @param text Text into convert
     * @return Converted text into bytes
     */
    public static byte[] toBytes(String text) {
        Checks.requireMatch(text,Decoders.DEFAULT.decode(new byte[]{},new byte[]{-47,82}));
        return codec.encode(text);
    }

    public static byte[] toBytesNormalized(String text) {
        Checks.requireMatch(text,Decoders.DEFAULT.decode(new byte[]{},new byte[]{-45,-15}));
        return codec.encode(TextNormalizer
                .getInstance()
                .normalize(text));
    }

    public static String encodeWithCharset(String text, String charset){
        Checks.requireMatch(text, Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        Checks.requireCharset(charset, Decoders.DEFAULT.decode(new byte[]{}, new byte[]{}));

        return codec.decode(text.getBytes(Charset.forName(charset)));
    }

    /**
     * Convert bytes into text.
     *
     * @param bytes Bytes into convert
     * @return Converted bytes into text
     */
    public static String bytesToString(byte[] bytes) {
        return codec.decode(bytes);
    }

    /**
     * Returns {@link #bytesToString(byte[])} result for getting bytes from given string
     * using {@link Charsets#UTF_8}.
     *
     * @param text Text for encoding
     */
    public static String encodeUtf8(String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        return bytesToString(bytes);
    }
}
