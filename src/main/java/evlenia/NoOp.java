/*
 * Holds one static method that takes nothing, returns nothing and does nothing.
 */
package evlenia;

public final class NoOp {

        public static void noOp() {
        }
    }
