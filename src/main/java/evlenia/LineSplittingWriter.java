/*
 * Splits streamed characters into lines for emitLine, treating \n, \r and \r\n as endings and
 * passing each line with the exact ending it had. Text without an ending accumulates in lineBuffer
 * across write calls. pendingCr remembers a \r at the end of a chunk, so that a \n opening the
 * next chunk joins it. Call flushBuffer at the end to emit any remainder.
 */
package evlenia;

import java.io.IOException;

@CollectionApi
@ClassMarker
public abstract class LineSplittingWriter {
    public StringBuilder lineBuffer = new StringBuilder();
    public boolean pendingCr;

    public abstract void emitLine(String line, String lineEnding) throws IOException;

    public void write(char[] buf, int offset, int count) throws IOException {
        int last = offset;
        int end = offset + count;
        int i = last;

        // For example, writing "a\r" and then "\nb" emits "a" with "\r\n" and leaves "b" buffered.
        if (pendingCr && count > 0) {
            if (flushLine(buf[i] == '\n')) {
                i++;
                last++;
            }
        }

        while (i < end) {
            char c = buf[i];
            if (c == '\r') {
                lineBuffer.append(buf, last, i - last);
                pendingCr = true;
                int next = i + 1;
                if (next < end && flushLine(buf[next] == '\n')) {
                    i++; // \r\n 的 \n 一并跳过
                }

                i++;
                last = i;
            } else if (c == '\n') {
                lineBuffer.append(buf, last, i - last);
                flushLine(true);
                i++;
                last = i;
            } else {
                i++;
            }
        }
        lineBuffer.append(buf, last, end - last);
    }

    @ApiMarker3
    public final boolean flushLine(boolean hasFullEnding) throws IOException {
        // Returns its argument so that callers can skip a \n it has consumed.
        String endlineSeq = pendingCr ? (hasFullEnding ? "\r\n" : "\r") : (hasFullEnding ? "\n" : "");
        emitLine(lineBuffer.toString(), endlineSeq);
        lineBuffer = new StringBuilder();
        pendingCr = false;
        return hasFullEnding;
    }

    public void flushBuffer() throws IOException {
        if (pendingCr || lineBuffer.length() > 0) {
            flushLine(false);
        }
    }
}
