package evlenia;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

import java.io.OutputStream;

/**
 * Each constructor hands the base stream a fresh Base64, and the flag defaults to true.
 */
public class CodecOutputStream extends BaseNCodecOutputStream {
    public CodecOutputStream(OutputStream out) {
        this(out, true);
    }

    public CodecOutputStream(OutputStream out, boolean flag) {
        super(out, new Base64(false), flag);
    }

    public CodecOutputStream(OutputStream out, boolean flag, int length, byte[] bytes) {
        super(out, new Base64(length, bytes), flag);
    }
}
