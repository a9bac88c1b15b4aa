package evlenia;

import java.io.ByteArrayOutputStream;

/** A byte array stream that stores each written byte XORed with a key (XorChecksumOutputStream without header or checksum). */
public class XorBufferOutputStream extends ByteArrayOutputStream {
    public final byte key;

    public XorBufferOutputStream(int size, byte key) {
        super(size);
        this.key = key;
    }

    @Override
    public synchronized void write(int b) {
        super.write(b ^ key);
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        for (int i = off; i < off + len; i++) {
            super.write(b[i] ^ key);
        }
    }
}
