/*
 * encodeText gets the bytes of the text in the given charset, codes them with the subclass's
 * encode, and wraps the result with the charset name and getEncoding(). decodeText works the other
 * way. It checks the "=?" and "?=" ends, splits the charset, encoding and text tokens at each '?',
 * and requires the encoding token to match getEncoding() in any case. It then decodes the text
 * token's US-ASCII bytes and builds a string in the named charset.
 */
package evlenia;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * commons-codec's RFC1522Codec (package-private there): text as an RFC 1522 encoded word,
 * "=?charset?encoding?encoded-text?=", the bytes coded by the subclass (QEncodingCodec).
 */
public abstract class EncodedWordCodec {
    public abstract String getEncoding();

    public abstract byte[] encode(byte[] bytes) throws EncoderException;

    public abstract byte[] decode(byte[] bytes) throws DecoderException;

    public abstract String transform(String text) throws DecoderException;

    public abstract Object transform(Object value) throws DecoderException;

    public String encodeText(String text, Charset charset) throws EncoderException {
        if (text == null) {
            return null;
        }
        byte[] data = encode(text.getBytes(charset));
        // Charset.toString gives the canonical name, so UTF-8 text starts "=?UTF-8?" followed by
        // getEncoding().
        return "=?" + charset + '?' + getEncoding() + '?' + new String(data, StandardCharsets.US_ASCII) + "?=";
    }

    public String encodeText(String text, String charsetName) throws EncoderException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        // Charset.forName reports an unknown or illegal name with its own unchecked exceptions,
        // not UnsupportedEncodingException.
        return encodeText(text, Charset.forName(charsetName));
    }

    public String decodeText(String text) throws DecoderException, UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        if (!text.startsWith("=?") || !text.endsWith("?=")) {
            throw new DecoderException("RFC 1522 violation: malformed encoded content");
        }
        // terminator is the index of the '?' in the closing "?=". A token search that lands there
        // means the token is missing.
        int terminator = text.length() - 2;
        int from = 2;
        int to = text.indexOf('?', from);
        // Example: "=?UTF-8?=" has length 9 and terminator 7. The search from 2 finds '?' at 7, so
        // this error is thrown.
        if (to == terminator) {
            throw new DecoderException("RFC 1522 violation: charset token not found");
        }
        String charset = text.substring(from, to);
        if (charset.isEmpty()) {
            throw new DecoderException("RFC 1522 violation: charset not specified");
        }
        from = to + 1;
        to = text.indexOf('?', from);
        if (to == terminator) {
            throw new DecoderException("RFC 1522 violation: encoding token not found");
        }
        String encoding = text.substring(from, to);
        // The word must name this codec's own encoding, compared ignoring case; any other encoding
        // is refused rather than misread.
        if (!getEncoding().equalsIgnoreCase(encoding)) {
            throw new DecoderException("This codec cannot decode " + encoding + " encoded content");
        }
        from = to + 1;
        to = text.indexOf('?', from);
        // In a well-formed word, the text token runs up to the terminator.
        byte[] data = decode(text.substring(from, to).getBytes(StandardCharsets.US_ASCII));
        // The String constructor that takes a charset name throws UnsupportedEncodingException
        // when the name is unknown.
        return new String(data, charset);
    }
}
