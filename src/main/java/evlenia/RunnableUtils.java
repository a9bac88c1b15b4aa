/*
 * Adapts a Kotlin no-argument function to a Runnable; each run calls the block once and drops its
 * Unit result.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableUtils {
    @NotNull
    public static final Runnable toRunnable(@NotNull Function0<Unit> block) {
        return new Runnable() {
            @Override
            public final void run() {
                block.invoke();
            }
        };
    }
}
