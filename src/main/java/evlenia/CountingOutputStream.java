/*
 * An OutputStream that discards every byte and only adds up how many were written, readable
 * through getCount.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long count = 0;

    @Override
    public void write(int b) {
        count += 1;
    }

    @Override
    public void write(byte[] b) {
        count += b.length;
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) {
        // Same bounds rules as OutputStream.write; the (off + len) < 0 test catches int overflow,
        // as with off 1 and len Integer.MAX_VALUE.
        if ((off < 0) || (off > b.length) || (len < 0) ||
                ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

    public long getCount() {
        return count;
    }
}
