/*
 * Samples the start of an Okio buffer without consuming it. It judges the buffer text when none of
 * its first 16 code points is a control character other than whitespace.
 */
package evlenia;

import java.io.EOFException;

import okio.Buffer;

/** Tells whether a body looks like text (okhttp's logging check: the first 16 code points). */
public final class ContentChecker {
    public static final ContentChecker INSTANCE = new ContentChecker();

    public boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied, enough for 16 code points of up to 4 bytes each. The
            // source buffer keeps its read position.
            buffer.copyTo(prefix, 0, Math.min(buffer.size(), 64));
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
