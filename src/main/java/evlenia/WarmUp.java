/*
 * Holds an empty static method, and calling it does nothing beyond loading this class.
 */
package evlenia;

public final class WarmUp {

    public static void warmUp() {
    }
}
