/*
 * Static string helpers: one joins varargs in order and one uppercases only the first character.
 */
package evlenia;

/**
 * Small text helpers: joining strings, and a capital first letter.
 */
public final class TextUtil {

    /**
     * A null element is appended as the text "null", and a null array throws NullPointerException
     * in the loop.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String capitalizeFirst(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only index 0 changes, so "abc" gives "Abc"; null or empty input was already returned
        // unchanged.
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
