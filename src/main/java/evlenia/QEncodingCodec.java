/*
 * Implements the RFC 2047 "Q" encoding on top of quoted-printable: bytes outside SAFE_CHARS become
 * =XX escapes, and spaces may be written as underscores. The byte-level encode and decode do the
 * escaping. The String and Object entry points delegate to encodeText and decodeText, which are
 * inherited from EncodedWordCodec. An instance carries a fixed charset, UTF-8 by default, and a
 * mutable spaceAsUnderscore flag that affects only encoding.
 */
package evlenia;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;
import org.apache.commons.codec.net.QuotedPrintableCodec;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;

public class QEncodingCodec extends EncodedWordCodec implements StringEncoder, TextDecoder {
    public final Charset charset;
    /**
     * Bytes written literally: printable ASCII 32 to 126 except '=', '?' and '_', which are always
     * escaped because Q encoding uses them as the escape marker, the encoded-word delimiter and
     * the space substitute.
     */
    public static final BitSet SAFE_CHARS = new BitSet(256);
    public static final byte UNDERSCORE = 95;
    public static final byte SPACE = 32;
    /**
     * Off by default, so spaces stay as literal bytes in encoded output unless this is enabled.
     */
    public boolean spaceAsUnderscore = false;

    @Override
    public String getEncoding() {
        return "";
    }

    static {
        SAFE_CHARS.set(32);
        SAFE_CHARS.set(33);
        SAFE_CHARS.set(34);
        SAFE_CHARS.set(35);
        SAFE_CHARS.set(36);
        SAFE_CHARS.set(37);
        SAFE_CHARS.set(38);
        SAFE_CHARS.set(39);
        SAFE_CHARS.set(40);
        SAFE_CHARS.set(41);
        SAFE_CHARS.set(42);
        SAFE_CHARS.set(43);
        SAFE_CHARS.set(44);
        SAFE_CHARS.set(45);
        SAFE_CHARS.set(46);
        SAFE_CHARS.set(47);
        for (int i = 48; i <= 57; i++) {
            SAFE_CHARS.set(i);
        }
        SAFE_CHARS.set(58);
        SAFE_CHARS.set(59);
        SAFE_CHARS.set(60);
        SAFE_CHARS.set(62);
        SAFE_CHARS.set(64);
        for (int i2 = 65; i2 <= 90; i2++) {
            SAFE_CHARS.set(i2);
        }
        SAFE_CHARS.set(91);
        SAFE_CHARS.set(92);
        SAFE_CHARS.set(93);
        SAFE_CHARS.set(94);
        SAFE_CHARS.set(96);
        for (int i3 = 97; i3 <= 122; i3++) {
            SAFE_CHARS.set(i3);
        }
        SAFE_CHARS.set(123);
        SAFE_CHARS.set(124);
        SAFE_CHARS.set(125);
        SAFE_CHARS.set(126);
    }

    public QEncodingCodec() {
        this(StandardCharsets.UTF_8);
    }

    public QEncodingCodec(Charset charset) {
        this.charset = charset;
    }

    public QEncodingCodec(String charsetName) {
        // Charset.forName throws for unknown or illegal names, so construction fails at once.
        this(Charset.forName(charsetName));
    }

    public boolean isSpaceAsUnderscore() {
        return this.spaceAsUnderscore;
    }

    public Charset getCharset() {
        return this.charset;
    }

    @Override
    public String encode(String pString) throws EncoderException {
        if (pString == null) {
            return null;
        }
        return encode(pString, getCharset());
    }

    public String getCharsetName() {
        return this.charset.name();
    }

    public void setSpaceAsUnderscore(boolean spaceAsUnderscore) {
        this.spaceAsUnderscore = spaceAsUnderscore;
    }

    @Override
    public byte[] encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Example: "a=b c_d" becomes "a=3Db c=5Fd", and the flag below then gives "a=3Db_c=5Fd".
        // Literal underscores are always escaped, so decode can safely map every '_' back to a
        // space.
        byte[] data = QuotedPrintableCodec.encodeQuotedPrintable(SAFE_CHARS, bytes);
        if (this.spaceAsUnderscore) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == 32) {
                    data[i] = 95;
                }
            }
        }
        return data;
    }

    @Override
    public byte[] decode(byte[] bytes) throws DecoderException {
        if (bytes == null) {
            return null;
        }
        // The scan stops at the first underscore; input without one is decoded directly, with no
        // copy.
        boolean hasUnderscores = false;
        int length = bytes.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (bytes[i] == 95) {
                hasUnderscores = true;
                break;
            } else {
                i++;
            }
        }
        if (hasUnderscores) {
            // Underscores are turned back into spaces before decoding.
            byte[] tmp = new byte[bytes.length];
            for (int i2 = 0; i2 < bytes.length; i2++) {
                byte b = bytes[i2];
                if (b != 95) {
                    tmp[i2] = b;
                } else {
                    tmp[i2] = 32;
                }
            }
            // Example: "a_b=3D" becomes "a b=3D" and then decodes to "a b=".
            return QuotedPrintableCodec.decodeQuotedPrintable(tmp);
        }
        return QuotedPrintableCodec.decodeQuotedPrintable(bytes);
    }

    @Override
    public Object encode(Object pObject) throws EncoderException {
        if (pObject == null) {
            return null;
        }
        if (pObject instanceof String) {
            return encode((String) pObject);
        }
        // Only Strings are accepted; other types are rejected rather than converted.
        throw new EncoderException("Objects of type " + pObject.getClass().getName() + " cannot be encoded using Q codec");
    }

    @Override
    public String transform(String pString) throws DecoderException {
        if (pString == null) {
            return null;
        }
        try {
            return decodeText(pString);
        } catch (UnsupportedEncodingException e) {
            // Charset errors from decodeText are rewrapped so that callers only ever see
            // DecoderException.
            throw new DecoderException(e.getMessage(), e);
        }
    }

    @Override
    public Object transform(Object pObject) throws DecoderException {
        if (pObject == null) {
            return null;
        }
        if (pObject instanceof String) {
            return transform((String) pObject);
        }
        throw new DecoderException("Objects of type " + pObject.getClass().getName() + " cannot be decoded using Q codec");
    }

    /**
     * Like encode(String, Charset), but the charset is given by name, and an unsupported name
     * surfaces as EncoderException.
     */
    public String encodeWithCharsetName(String text, String charset) throws EncoderException {
        if (text == null) {
            return null;
        }
        try {
            return encodeText(text, charset);
        } catch (UnsupportedEncodingException e) {
            throw new EncoderException(e.getMessage(), e);
        }
    }

    /**
     * Null passes through as null; otherwise the given charset replaces the instance charset for
     * this call only.
     */
    public String encode(String pString, Charset pCharset) throws EncoderException {
        if (pString == null) {
            return null;
        }
        return encodeText(pString, pCharset);
    }
}
