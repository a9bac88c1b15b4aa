package evlenia;

import java.io.OutputStream;

/**
 * Each constructor hands the base stream a fresh StreamCodec, and the flag defaults to true.
 */
public class CodecOutputStream extends BaseCodecOutputStream {
    public CodecOutputStream(OutputStream out) {
        this(out, true);
    }

    public CodecOutputStream(OutputStream out, boolean flag) {
        super(out, new StreamCodec(false), flag);
    }

    public CodecOutputStream(OutputStream out, boolean flag, int length, byte[] bytes) {
        super(out, new StreamCodec(length, bytes), flag);
    }
}
