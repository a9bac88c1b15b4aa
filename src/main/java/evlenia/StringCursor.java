/*
 * Scans a string from one moving index. Peek and match methods only inspect the text at position,
 * while read, consume and skip methods advance it and return what they passed over. consume,
 * expect, readUntil and matchesAny ignore case; readTo, matchesAhead and nextCharIn compare
 * exactly. prependToRemaining swaps in new text and restarts at 0.
 */
package evlenia;

/**
 * Character reading cursor over a query string.
 */
public class StringCursor {
    public String input;
    /**
     * Index of the next unread character, from 0 to input.length(); every read starts here.
     */
    public int position = 0;
    public static final char BACKSLASH = '\\';


    public StringCursor(String input) {
        Checks.notNull(input);
        this.input = input;
    }

    /**
     * A backslash is dropped unless the character before it was an unpaired backslash; after an
     * escaped pair prev resets, so a third backslash starts a new escape. Example: a\b becomes ab,
     * and a\\b becomes a\b.
     */
    public static String unescape(String inputStr) {
        StringBuilder builder = TextUtils2.acquireBuilder();
        char prev = 0;
        for (char ch : inputStr.toCharArray()) {
            if (ch == BACKSLASH) {
                if (prev != 0 && prev == BACKSLASH) builder.append(ch);
                // else, skip this
            } else builder.append(ch);

            prev = (prev == BACKSLASH && ch == BACKSLASH) ? 0 : ch;
        }

        return TextUtils2.releaseBuilder(builder);
    }

    public String readWord() {
        int startPos = position;

        while (isNextLetterOrDigit()) {
            position++;
        }

        return input.substring(startPos, position);
    }

    /**
     * Stops before the first case-insensitive occurrence of string without consuming it, or
     * consumes the rest if there is none. string must be non-empty, because substring(0,1) throws
     * otherwise. Example: on abc;def with ; the indexOf jump lands at 3 and abc is returned.
     */
    public String readUntil(String string) {
        int startPos = position;

        // whether the first character is caseless is checked once, outside the loop
        String firstMatchString = string.substring(0,1);
        boolean firstMatchStringIsCaseless = firstMatchString.toLowerCase().equals(firstMatchString.toUpperCase());
        while (!isEmpty()) {
            if (startsWithIgnoreCase(string))
                break;
            // indexOf is case-sensitive, so jumping is sound only for a caseless first character;
            // a letter could occur in the other case, and the jump would skip that match.
            if (firstMatchStringIsCaseless) {
                int indexOf = input.indexOf(firstMatchString, position);
                int offset = indexOf - position;
                if (offset == 0) position++; // advance past this point—don't recheck
                else if (offset < 0) position = input.length(); // no more found
                else position += offset;
            } else
                position++;
        }

        return input.substring(startPos, position);
    }

    public boolean consume(String string) {
        if (startsWithIgnoreCase(string)) {
            position += string.length();
            return true;
        } else {
            return false;
        }
    }

    public final int remaining() {
        return input.length() - position;
    }

    public String readTagName() {
        int start = position;

        while (!isEmpty() && (isNextLetterOrDigit() || nextCharIn('-', '_', ':'))) {
            position++;
        }

        return input.substring(start, position);
    }

    public String readToAndSkip(String term) {
        String consumed = readTo(term);
        consume(term);
        return consumed;
    }

    /**
     * Throws IllegalStateException without moving position when the input does not start with seq,
     * ignoring case.
     */
    public void expect(String seq) {
        if (!startsWithIgnoreCase(seq))
            throw new IllegalStateException("Queue did not match expected sequence");
        int len = seq.length();
        if (len > remaining())
            throw  new IllegalStateException("Queue not long enough to consume sequence");

        position += len;
    }

    public String readUntilAndSkip(String term) {
        String consumed = readUntil(term);
        consume(term);
        return consumed;
    }

    /**
     * Consumed text is discarded: input becomes prepended plus the unread tail and position
     * restarts at 0, so positions taken earlier no longer apply. Example: abcdef at 2 with X gives
     * Xcdef at 0.
     */
    public void prependToRemaining(String prepended) {
        input = prepended + input.substring(position);
        position = 0;
    }

    public String readTo(String seq) {
        int offset = input.indexOf(seq, position);
        if (offset != -1) {
            String consumed = input.substring(position, offset);
            position += consumed.length();
            return consumed;
        }
        return consumeRemainder();

    }

    public boolean nextCharIn(char... chars) {
        if (isEmpty()) {
            return false;
        }

        for (char ch : chars) {
            if (input.charAt(position) == ch) {
                return true;
            }
        }

        return false;
    }

    public String consumeRemainder() {
        String consumed = input.substring(position, input.length());
        position = input.length();
        return consumed;
    }

    public boolean matchesAhead(String seq) {
        return input.startsWith(seq, position);
    }

    public boolean isNextLetterOrDigit() {
        return !isEmpty() && Character.isLetterOrDigit(input.charAt(position));
    }

    public char peek() {
        return isEmpty() ? 0 : input.charAt(position);
    }

    public void advance() {
        if (!isEmpty()) position++;
    }

    /**
     * Has no end check; callers must test isEmpty first, since charAt throws past the end.
     */
    public char nextChar() {
        return input.charAt(position++);
    }

    public boolean isEmpty() {
        return remaining() == 0;
    }

    public void prepend(Character prepend) {
        prependToRemaining(prepend.toString());
    }

    public boolean isTagStart() {
        return remaining() >= 2 && input.charAt(position) == '<' && Character.isLetter(input.charAt(position + 1));
    }

    public boolean isWhitespace() {
        return !isEmpty() && TextUtils2.isAsciiWhitespace(input.charAt(position));
    }

    public boolean skipWhitespace() {
        boolean skipped = false;
        while (isWhitespace()) {
            position++;
            skipped = true;
        }
        return skipped;
    }

    public boolean startsWithIgnoreCase(String substring) {
        return input.regionMatches(true, position, substring, 0, substring.length());
    }


    public boolean matchesAny(String... substrings) {
        for (String substring : substrings)
            if (startsWithIgnoreCase(substring))
                return true;
        return false;
    }


    public String readCssIdentifier() {
        int pos = position;
        while(!isEmpty() && (isNextLetterOrDigit() || nextCharIn('-', '_'))) {
            position++;
        }

        return input.substring(pos, position);
    }

    public String readAttrName() {
        int pos = position;
        while(!isEmpty() && (isNextLetterOrDigit() || nextCharIn(':', '_', '-'))) {
            position++;
        }

        return input.substring(pos, position);
    }

    /**
     * The *| entry matches only when * is followed by |, and even then only the * is passed; the
     * next round passes the |. Example: ns*|div is read whole, while a lone * stops the read.
     */
    public String readSelectorName() {
        int pos = position;
        while(!isEmpty() && (isNextLetterOrDigit() || matchesAny("*|", "|", "_", "-"))) {
            position++;
        }

        return input.substring(pos, position);
    }

    /**
     * Stops at the first position where any of the strings matches, ignoring case; with no strings
     * it reads to the end.
     */
    public String readUntilAny(String... chars) {
        int start = position;
        while(!isEmpty() && !matchesAny(chars)) position++;
        return input.substring(start, position);
    }

    /**
     * Reads from position through the close that balances the first open, and returns the text
     * between them with both excluded. Quoted text and backslash-escaped characters are not
     * counted. If the first character read is not open, only that character is consumed and the
     * result is empty. Example: (a(b)c)d returns a(b)c and leaves d unread.
     */
    public String chompBalanced(char open, char close) {
        int start = -1;
        int end = -1;
        int depth = 0;
        char last = 0;
        boolean inSingleQuote = false, inDoubleQuote = false;

        do {
            if (isEmpty()) break;
            char c = nextChar();
            if (last == 0 || last != BACKSLASH) {
                if (c == '\'' && c != open && !inDoubleQuote)
                    inSingleQuote = !inSingleQuote;
                else if (c == '"' && c != open && !inSingleQuote)
                    inDoubleQuote = !inDoubleQuote;

                if (inSingleQuote || inDoubleQuote) {
                    last = c;
                    continue;
                }

                if (c == open) {
                    depth++;
                    if (start == -1) start = position;
                } else if (c == close) depth--;

            }

            // end is set only from the second character on while still inside, so it stops just
            // before the final close; with () it stays -1 and the result is empty rather than a
            // bad substring.
            if (depth > 0 && last != 0) {
                end = position;
            }

            // An escaped backslash pair sets last to a space, so the character after it is not
            // treated as escaped.
            last = (last == BACKSLASH && c == BACKSLASH) ? ' ' : c;
        } while (depth > 0);

        String subQuery = (end >= 0) ? input.substring(start, end) : "";
        // Input ran out while still inside, and the partial text goes into the failure message.
        if (depth > 0) { // ran out of queue before seeing enough )
            Checks.fail("Did not find balanced marker at '" + subQuery + "'");
        }
        return subQuery;
    }

    @Override
    public String toString() {
        return input.substring(position);
    }
}
