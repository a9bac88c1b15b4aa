/*
 * Output filter that XORs every byte with a fixed key; array writes go one byte at a time through
 * write(int).
 */
package evlenia;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XorOutputStream extends FilterOutputStream {
    public final byte key;

    public XorOutputStream(OutputStream out, byte key) {
        super(out);
        this.key = key;
    }

    @Override
    public void write(int b) throws IOException {
        // Masking keeps the low byte, and out.write keeps only the low eight bits, so 0x41 with
        // key 0x20 writes 0x61.
        b = (b & 0xFF) ^ key;
        out.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        for (int i = 0; i < b.length; i++) {
            write(b[i]);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            write(b[off + i]);
        }
    }
}
