/*
 * Six public static methods with empty bodies, each carrying the p1 annotation with version 1.1;
 * calling any of them does nothing and returns at once.
 */
package evlenia;

public final class DeprecatedStubs {
    @p1(
            version = "1.1"
    )
    public static void noop() {
    }

    @p1(
            version = "1.1"
    )
    public static void doNothing() {
    }

    @p1(
            version = "1.1"
    )
    public static void skip() {
    }

    @p1(
            version = "1.1"
    )
    public static void idle() {
    }

    @p1(
            version = "1.1"
    )
    public static void pass() {
    }

    @p1(
            version = "1.1"
    )
    public static void ignore() {
    }
}
