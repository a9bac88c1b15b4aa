/*
 * Static helpers that set and read an AtomicInteger, written in extension style with the target
 * passed first.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntUtils {
    public static final void setValue(@NonNullArg final AtomicInteger $this$value, final int value) {
        $this$value.set(value);
    }

    public static final int getValue(@NonNullArg final AtomicInteger $this$value) {
        return $this$value.get();
    }
}
