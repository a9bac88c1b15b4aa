package evlenia;

/** Content held in a byte array, with its length (-1 when not known). */
public class ByteContent {
    public final byte[] buffer;
    public final long length;

    public ByteContent(byte[] buffer, long length) {
        this.buffer = buffer;
        this.length = length;
    }
}
