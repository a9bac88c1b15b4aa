/*
 * Tokenizes HTTP header text held in a CharArrayBuffer, reading from a ParserCursor's position up
 * to its upper bound and moving the cursor past whatever it consumes. parseToken and parseValue
 * loop until the end or a delimiter from the caller's BitSet. Each run of whitespace between
 * pieces collapses into one space, and leading and trailing whitespace is dropped. parseValue also
 * unquotes quoted strings through parseQuotedString, while the append methods copy one unbroken
 * run of characters. All fields are static constants, so the shared INSTANCE carries no per-call
 * state.
 */
package evlenia;

import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

import java.util.BitSet;

@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class HeaderTokenParser {

    public static final char QUOTE = '"';
    public static final char SPACE = ' ';
    public static final char BACKSLASH = '\\';
    public static final char CARRIAGE_RETURN = '\r';
    public static final char LINE_FEED = '\n';
    public static final char TAB = '\t';
    public static final HeaderTokenParser INSTANCE = new HeaderTokenParser();

    /**
     * Builds a delimiter set for parseToken and parseValue; bitSetOf(';', ',') sets bits 59 and
     * 44.
     */
    public static BitSet bitSetOf(int... bits) {
        final BitSet bitSet = new BitSet();
        for (final int bit : bits) {
            bitSet.set(bit);
        }
        return bitSet;
    }

    /**
     * Advances the cursor over spaces, tabs, CR and LF, stopping at the first other character or
     * at the upper bound. A cursor already on a non-whitespace character is left where it is.
     */
    public void skipWhitespace(final CharArrayBuffer source, final ParserCursor cursor) {
        int i  = cursor.getPos();
        int count = cursor.getPos();
        final int startIndex = cursor.getUpperBound();
        while (count < startIndex) {
            final char ch = source.charAt(count);
            if (!isWhitespace(ch))
                break;
            ++i;
            ++count;
        }
        cursor.updatePos(i);
    }

    /**
     * Reads a quoted string that must start exactly at the cursor. If the cursor is at the end or
     * not on a quote, nothing is appended and the cursor stays put.
     */
    public void parseQuotedString(
            final CharArrayBuffer source,
            final ParserCursor cursor,
            final StringBuilder sb
    ) {
        if (cursor.atEnd()) {
            return;
        }
        final int i  = cursor.getPos();
        int count = cursor.getPos();
        final int startIndex = cursor.getUpperBound();
        char ch = source.charAt(i);
        if (ch != QUOTE)
            return;
        int index = i + 1;
        int offset = count + 1;
        boolean escaped = false;
        while (offset < startIndex) {
            ch = source.charAt(offset);
            // After a backslash, only an escaped quote or backslash loses the backslash. The input
            // \" yields a bare quote, while \a is copied unchanged with its backslash.
            if (escaped) {
                if (ch != QUOTE && ch != BACKSLASH)
                    sb.append(BACKSLASH);

                sb.append(ch);
                escaped = false;
            } else if (ch == QUOTE) {
                ++index;
                break;
            } else if (ch == BACKSLASH) {
                escaped = true;
            } else if (ch != CARRIAGE_RETURN && ch != LINE_FEED) {
                sb.append(ch);
            }
            ++index;
            ++offset;
        }
        cursor.updatePos(index);
    }

    public String parseToken(
            final CharArrayBuffer source,
            final ParserCursor cursor,
            final BitSet delimiters
    ) {
        final StringBuilder sb = new StringBuilder();
        boolean skippedWhitespace = false;
        while (!cursor.atEnd()) {
            final char ch = source.charAt(cursor.getPos());
            // Delimiters are checked before whitespace, so a delimiter that is also whitespace
            // ends the token. The delimiter itself is not consumed and stays under the cursor for
            // the caller.
            if (delimiters != null && delimiters.get(ch)) {
                break;
            }
            if (isWhitespace(ch)) {
                skipWhitespace(source, cursor);
                skippedWhitespace = true;
                continue;
            }
            // whitespace between words collapses into a single space
            if (skippedWhitespace && sb.length() > 0) {
                sb.append(' ');
            }
            // Each pass copies one word, since appendUntilSeparator stops at whitespace or a
            // delimiter. With ';' as a delimiter, "a  b;c" gives "a b" and leaves the cursor on
            // ';'.
            appendUntilSeparator(source, cursor, delimiters, sb);
            skippedWhitespace = false;
        }
        return sb.toString();
    }

    public String parseValue(
            final CharArrayBuffer source,
            final ParserCursor cursor,
            final BitSet delimiters
    ) {
        final StringBuilder sb = new StringBuilder();
        boolean skippedWhitespace = false;
        while (!cursor.atEnd()) {
            final char ch = source.charAt(cursor.getPos());
            if (delimiters != null && delimiters.get(ch)) {
                break;
            }
            if (isWhitespace(ch)) {
                skipWhitespace(source, cursor);
                skippedWhitespace = true;
                continue;
            }
            // A quoted part joins the text before it with a space only when whitespace came in
            // between. With no space, a"b" yields ab.
            if (ch == QUOTE) {
                if (skippedWhitespace && sb.length() > 0) {
                    sb.append(' ');
                }
                parseQuotedString(source, cursor, sb);
                skippedWhitespace = false;
                continue;
            }
            if (skippedWhitespace && sb.length() > 0) {
                sb.append(' ');
            }
            // appendToken also stops at a quote, so the next loop pass hands the quoted section to
            // parseQuotedString.
            appendToken(source, cursor, delimiters, sb);
            skippedWhitespace = false;
        }
        return sb.toString();
    }

    public void appendUntilSeparator(
            final CharArrayBuffer source,
            final ParserCursor cursor,
            final BitSet delimiters,
            final StringBuilder sb
    ) {
        int i = cursor.getPos();
        int count = cursor.getPos();
        final int startIndex = cursor.getUpperBound();
        while (count < startIndex) {
            final char ch = source.charAt(count);
            if (delimiters != null && delimiters.get(ch))
                break;
            if (isWhitespace(ch))
                break;
            ++i;
            sb.append(ch);
            ++count;
        }
        cursor.updatePos(i);
    }

    /**
     * Works like appendUntilSeparator but also stops at a double quote, leaving the cursor on it.
     */
    public void appendToken(
            final CharArrayBuffer source,
            final ParserCursor cursor,
            final BitSet delimiters,
            final StringBuilder sb
    ) {
        int i = cursor.getPos();
        int count = cursor.getPos();
        final int startIndex = cursor.getUpperBound();
        while (count < startIndex) {
            final char ch = source.charAt(count);
            if (delimiters != null && delimiters.get(ch))
                break;
            if (isWhitespace(ch))
                break;
            if (ch == QUOTE)
                break;
            ++i;
            sb.append(ch);
            ++count;
        }
        cursor.updatePos(i);
    }

    /**
     * Only these four characters count as whitespace; other Unicode spaces are copied as ordinary
     * characters.
     */
    public static boolean isWhitespace(final char ch) {
        return ch == SPACE || ch == TAB || ch == CARRIAGE_RETURN || ch == LINE_FEED;
    }

}
