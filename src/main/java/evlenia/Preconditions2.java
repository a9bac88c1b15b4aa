package evlenia;

import java.util.Objects;

/**
 * Argument and state checks.
 */
public final class Preconditions2 {

    /**
     * Checks that obj is not null.
     * @param obj obj to check.
     * @param msg message of the exception.
     * @return obj
     */
    @ApiMarker3
    public static <T> T requireNonNull(T obj, String msg) {

        return Objects.requireNonNull(obj, msg);
    }

    /**
     * Checks that obj is not null.
     * @param obj obj
     * @return obj
     */
    @ApiMarker3
    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * Throws an IllegalArgumentException if expression is false.
     * @param expression condition to check.
     * @param msg msg of exception.
     */
    public static void checkArgument(boolean expression, String msg) {
        if (!expression) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Throws an IllegalStateException if expression is false.
     * @param expression state
     * @param msg msg of exception.
     */
    public static void checkState(boolean expression, String msg) {
        if (!expression) {
            throw new IllegalStateException(msg);
        }
    }

    public static <T> T checkNotNull(T obj, String msg) {
        return Objects.requireNonNull(obj, msg);
    }

    public static int compare(long v1, long v2) {
        return Long.compare(v1, v2);
    }

    public static boolean objectsEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static boolean areEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }
}
