/*
 * Holds Integer.MIN_VALUE as a constant and a helper that calls an action endlessly, leaving only
 * when the action throws.
 */
package evlenia;

import kotlin.Unit;

public final class Loops {

    public static final int INT_MIN_VALUE = Integer.MIN_VALUE;

    /**
     * Repeats the specified [action] infinitely.
     */
    public static final Void runForever(NoArgFunction<Unit> action) {
        do {
            action.invoke();
        } while (true);

    }

}
