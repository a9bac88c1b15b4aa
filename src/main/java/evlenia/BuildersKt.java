/*
 * Forwards coroutine launch and withContext calls to kotlinx.coroutines.BuildersKt. The defaults
 * form uses a bit mask to pick which arguments are swapped for kotlinx's own defaults.
 */
package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's BuildersKt under the name its callers use, with the launch-with-defaults form (mask bit 1: context, 2: start). */
public final class BuildersKt {

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Same as launch$default; marker plays no part in the result.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        // Example: mask 3 sets both bits, so the launch runs with EmptyCoroutineContext and
        // CoroutineStart.DEFAULT, whatever context and start were passed; mask 0 keeps both.
        return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }
}
