/*
 * Wraps Kotlin's StringsKt helpers for Java callers, ignoring the trailing mask and marker
 * arguments. It also adds regionMatches2, which compares a stretch of two CharSequences either
 * through String.regionMatches or with its own character loop.
 */
package evlenia;

import kotlin.text.StringsKt;

/** String helpers; the int and Object parameters stand for Kotlin's default-argument mask. */
public final class StringUtils2 {
    /**
     * The constructor is private because the class holds only static methods.
     */
    private StringUtils2() {}

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static java.util.List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Despite the name, this compares two whole strings for equality, optionally ignoring case.
     */
    public static boolean matches(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean regionMatches2(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        // When both are Strings, the work goes to String.regionMatches, which does its own bounds
        // checks.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;
        // Negative offsets, or a range that runs past either sequence's end, give false. For
        // example, with a length-5 cs, thisStart 3 and length 3, 5 - 3 < 3, so the result is
        // false.
        if (thisStart < 0 || start < 0 || length < 0
                || cs.length() - thisStart < length || substring.length() - start < length) {
            return false;
        }
        // Compares length characters in step. Equal characters skip the case work, and a mismatch
        // fails at once unless ignoreCase is set.
        while (tmpLen-- > 0) {
            char c1 = cs.charAt(index1++);
            char c2 = substring.charAt(index2++);
            if (c1 == c2) {
                continue;
            }
            if (!ignoreCase) {
                return false;
            }
            // Both upper- and lower-case forms are tried, as String.regionMatches does, because
            // some characters match in only one form.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }
}
