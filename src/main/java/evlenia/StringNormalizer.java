/*
 * Null-tolerant string helpers in which null becomes an empty string; lowercasing uses the English
 * locale so results do not change with the device locale.
 */
package evlenia;

import java.util.Locale;

public final class StringNormalizer {

    /**
     * Lowercase mode does not trim: "  Ab " gives "  ab " when true and "Ab" when false.
     */
    public static String normalize(String input, boolean lowercase) {
        return lowercase ? toLowerCase(input) : (input != null ? input.trim() : "");
    }

    public static String toLowerCase(String s) {
        return s != null ? s.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String trimLowerCase(String s) {
        return toLowerCase(s).trim();
    }
}
