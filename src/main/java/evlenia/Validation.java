/*
 * Static argument checks that throw IllegalArgumentException; the private constructor keeps the
 * class from being instantiated.
 */
package evlenia;

/** Argument checks. */
public final class Validation {
    private Validation() {}

    public static void notNull(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    public static void requireNotEmpty(String string, String message) {
        // An empty string fails just like null, but text made only of spaces passes.
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException(message);
        }
    }
}
