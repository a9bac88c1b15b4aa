/*
 * Null-tolerant emptiness checks: isEmpty tests only the length, while isBlank scans each
 * character and stops at the first non-whitespace one.
 */
package evlenia;

/** Text checks of Preconditions. */
public final class TextChecks {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        // Null, zero-length and all-whitespace text all reach this line, so each counts as blank.
        return true;
    }
}
