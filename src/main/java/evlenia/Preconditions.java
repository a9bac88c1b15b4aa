/*
 * Static guard methods that throw IllegalStateException when a condition fails, with a message
 * built from the given name, description or format.
 */
package evlenia;

/**
 * A low-level class for carrying out precondition checks
 */
public class Preconditions {
    /**
     * Throws an exception if the reference is null
     */
    public static void checkNotNull(Object reference, String name) {
        if (reference == null)
            throw new IllegalStateException(name + " is null");
    }

    /**
     * Returns the checked reference so the check can wrap an expression inline; the message is
     * just the word null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null)
            throw new IllegalStateException("null");
        return reference;
    }

    public static void checkState(boolean condition) {
        if (!condition)
            throw new IllegalStateException();
    }

    public static void checkNotBlank(CharSequence name, String description) {
        if (TextChecks.isBlank(name))
            throw new IllegalStateException(description + " is blank");
    }

    public static void checkNotEmpty(CharSequence value, String description) {
        if (TextChecks.isEmpty(value))
            throw new IllegalStateException(description + " is empty");
    }

    public static void checkState(boolean condition, String description) {
        if (!condition)
            throw new IllegalStateException(description);
    }

    /**
     * Formatting happens only on failure, so a passing check builds no string. With a single
     * argument, Java chooses this overload over the varargs one.
     */
    public static void checkStateFormat(boolean condition, String fmt, Object arg) {
        if (!condition) {
            throw new IllegalStateException(String.format(fmt, arg));
        }
    }

    public static void checkStateFormat(boolean value, String message, Object... args) {
        if (!value) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
