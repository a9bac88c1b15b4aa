/*
 * Static precondition helpers that return normally on success and throw at once on failure. The
 * exception type depends on the method: checkArgument, requireArgument, fail, notNull(argument,
 * name) and requireNotNull throw IllegalArgumentException; checkState throws
 * IllegalStateException; the index checks throw IndexOutOfBoundsException; the other null checks
 * throw NullPointerException. Value-returning checks hand their argument back so a call can sit
 * inside an assignment.
 */
package evlenia;

import java.util.Objects;

/** Argument, state and null checks shared by the library copies. */
public final class Checks {
    private Checks() {}

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Hands all three arguments to Checks2 unchanged; the message is built there, not here.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        Checks2.checkArgument(expression, errorMessageTemplate, errorMessageArgs);
    }

    public static void requireArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The upper bound is exclusive: index 3 with size 3 throws "index (3) must be in [0, 3)",
     * while index 2 passes and is returned.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * Here end may equal size: start 2, end 5, size 5 passes; start 3, end 2 fails because end is
     * below start.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + "] not in [0, " + size + "]");
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T notNull(T reference) {
        return checkNotNull(reference);
    }

    /**
     * Unlike checkNotNull, a null here throws IllegalArgumentException, with the text "<name> may
     * not be null".
     */
    public static <T> T notNull(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T requireNonNull(T reference, String message) {
        return checkNotNull(reference, message);
    }

    /**
     * Same null test as checkNotNull(reference, message) but throws IllegalArgumentException
     * instead of NullPointerException.
     */
    public static <T> T requireNotNull(T reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }

    /** A value the code asserted non-null. */
    public static void checkNotNullPointer(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** A parameter declared non-null. */
    public static void checkNotNullArg(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * These three wrappers all throw the same "Parameter specified as non-null is null: " message
     * as checkNotNullArg.
     */
    public static void checkNotNullSafe(Object value, String paramName) {
        checkNotNullArg(value, paramName);
    }

    public static void requireMatch(Object value, String paramName) {
        checkNotNullArg(value, paramName);
    }

    public static void requireCharset(Object value, String paramName) {
        checkNotNullArg(value, paramName);
    }

    /** An expression value declared non-null. */
    public static void checkStringEquals(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Null-tolerant: two nulls are equal, and a null against a non-null is false without throwing.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean stringEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Returns negative, zero or positive; compareInt(2, 5) is negative, avoiding the overflow that
     * subtracting could give.
     */
    public static int compareInt(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compareLong(long first, long second) {
        return Long.compare(first, second);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The cast is unchecked, so a wrong type is not caught here; it surfaces as a
     * ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(Object value) {
        return (T) value;
    }
}
