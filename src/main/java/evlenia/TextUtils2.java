/*
 * String helpers: cached indentation, sorted and linear membership tests, whitespace and digit
 * checks, joining, URL resolution with small relative-path adjustments, and whitespace collapsing.
 * Joining and collapsing borrow StringBuilders from a shared synchronized pool; acquireBuilder
 * hands one out and releaseBuilder returns its text and puts a cleared builder back, so each
 * acquire is paired with one release.
 */
package evlenia;

import java.net.MalformedURLException;
import java.net.URL;

public final class TextUtils2 {

    /**
     * Index n holds n spaces, from 0 to 20, so spaces can return a shared instance for small
     * widths.
     */
    public static final String[] INDENTS = {
        "", " ", "  ", "   ", "    ",
        "     ", "      ", "       ", "        ", "         ",
        "          ", "           ", "            ", "             ", "              ",
        "               ", "                ", "                 ", "                  ", "                   ",
        "                    "
    };

    /**
     * spaces(3) returns INDENTS[3], spaces(25) builds a fresh 25-character string, and a negative
     * width throws.
     */
    public static String spaces(int n) {
        if (n < 0) throw new IllegalArgumentException("width must be > 0");
        if (n < INDENTS.length) return INDENTS[n];
        char[] c = new char[n];
        for (int i = 0; i < n; i++) c[i] = ' ';
        return String.valueOf(c);
    }

    /**
     * arr must be sorted in natural String order for binarySearch, otherwise the result is
     * undefined.
     */
    public static boolean containsSorted(String key, String[] arr) {
        return java.util.Arrays.binarySearch(arr, key) >= 0;
    }

    /**
     * equals is called on each candidate, so a null candidate throws while a null target simply
     * never matches.
     */
    public static boolean equalsAny(String target, String... candidates) {
        for (String s : candidates) if (s.equals(target)) return true;
        return false;
    }

    /**
     * Null and empty count as whitespace-only; only space, tab, newline, form feed and carriage
     * return qualify, so a no-break space gives false.
     */
    public static boolean isWhitespaceOnly(String s) {
        if (s == null || s.length() == 0) return true;
        int len = s.length();
        for (int i = 0; i < len; ) {
            int cp = s.codePointAt(i);
            if (!isAsciiWhitespace(cp)) return false;
            i += Character.charCount(cp);
        }
        return true;
    }

    /**
     * Null or empty is not numeric; Character.isDigit accepts any Unicode decimal digit, not only
     * 0 to 9.
     */
    public static boolean isNumeric(String s) {
        if (s == null || s.length() == 0) return false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            int cp = s.codePointAt(i);
            if (!Character.isDigit(cp)) return false;
        }
        return true;
    }

    public static String joinCollection(java.util.Collection<?> items, String sep) {
        return join(items.iterator(), sep);
    }

    public static String joinArray(String[] arr, String sep) {
        return joinCollection(java.util.Arrays.asList(arr), sep);
    }

    /**
     * No items give an empty string and one item gives its toString without touching the pool;
     * items a, b, c with "," give "a,b,c".
     */
    public static String join(java.util.Iterator<?> it, String sep) {
        if (!it.hasNext()) return "";
        String first = it.next().toString();
        if (!it.hasNext()) return first;
        StringBuilder sb = acquireBuilder();
        sb.append(first);
        while (it.hasNext()) sb.append(sep).append(it.next());
        return releaseBuilder(sb);
    }

    /**
     * A location starting with '?' gets the base path prefixed, so base path /p/x and "?q=1"
     * resolve to /p/x?q=1 on the same host. A location starting with '.', against a base whose
     * file part lacks a leading slash, resolves against a copy with '/' prepended to that file
     * part.
     */
    public static URL resolveUrl(URL base, String location) throws MalformedURLException {
        if (location.startsWith("?")) {
            location = base.getPath() + location;
        }
        URL urlToResolve;
        if (location.indexOf('.') == 0 && base.getFile().indexOf('/') != 0) {
            urlToResolve = new URL(
                    base.getProtocol(),
                    base.getHost(),
                    base.getPort(),
                    "/" + base.getFile());
        } else {
            urlToResolve = base;
        }
        return new URL(urlToResolve, location);
    }

    /**
     * A malformed base falls back to parsing location as an absolute URL; any parse failure yields
     * an empty string instead of an exception.
     */
    public static String resolveAgainst(String baseStr, String location) {
        try {
            URL base = new URL(baseStr);
            try {
                URL resolved = resolveUrl(base, location);
                return resolved.toExternalForm();
            } catch (MalformedURLException e) {
                return "";
            }
        } catch (MalformedURLException malformedUrl) {
            try {
                URL u = new URL(location);
                return u.toExternalForm();
            } catch (MalformedURLException e) {
                return "";
            }
        }
    }

    public static String collapseWhitespace(String s) {
        StringBuilder sb = acquireBuilder();
        appendCollapsed(sb, s, false);
        return releaseBuilder(sb);
    }

    public static void appendCollapsed(StringBuilder sb, String text, boolean trimLeading) {
        boolean lastWasSpace = false;
        boolean first = true;
        int len = text.length();
        for (int i = 0; i < len; ) {
            int cp = text.codePointAt(i);
            if (isSpaceChar(cp)) {
                if (!(trimLeading && first) && !lastWasSpace) {
                    sb.append(' ');
                    lastWasSpace = true;
                }
            } else if (!isZeroWidthOrSoftHyphen(cp)) {
                sb.appendCodePoint(cp);
                lastWasSpace = false;
                first = false;
            }
            i += Character.charCount(cp);
        }
    }

    public static boolean isAsciiWhitespace(int cp) {
        return cp == ' ' || cp == '\t' || cp == '\n' || cp == '\f' || cp == '\r';
    }

    public static boolean isSpaceChar(int cp) {
        return cp == ' ' || cp == '\t' || cp == '\n' || cp == '\f' || cp == '\r' || cp == '\u00A0';
    }

    public static boolean isZeroWidthOrSoftHyphen(int cp) {
        return cp == 0x200B || cp == 0x00AD;
    }

    /**
     * Builders are created with this capacity; one that grew beyond it is replaced rather than
     * pooled.
     */
    public static final int MAX_BUILDER_CAPACITY = 8 * 1024;
    public static final int MAX_POOL_SIZE = 0x08;

    public static final java.util.Stack<StringBuilder> builderPool = new java.util.Stack<>();

    public static StringBuilder acquireBuilder() {
        synchronized (builderPool) {
            return builderPool.empty()
                    ? new StringBuilder(MAX_BUILDER_CAPACITY)
                    : builderPool.pop();
        }
    }

    /**
     * The text is copied out before clearing so the builder can be reused, and the caller must not
     * touch it afterwards; entries above MAX_POOL_SIZE are popped and discarded.
     */
    public static String releaseBuilder(StringBuilder sb) {
        Checks.notNull(sb);
        String result = sb.toString();
        if (sb.length() > MAX_BUILDER_CAPACITY) {
            sb = new StringBuilder(MAX_BUILDER_CAPACITY);
        } else {
            sb.delete(0, sb.length());
        }
        synchronized (builderPool) {
            builderPool.push(sb);
            while (builderPool.size() > MAX_POOL_SIZE) {
                builderPool.pop();
            }
        }
        return result;
    }
}
