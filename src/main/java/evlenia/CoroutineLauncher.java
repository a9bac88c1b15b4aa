/*
 * Gives two names for one launch call: each passes scope, context, start mode, block, mask and
 * marker unchanged to BuildersKt.launch$default and returns the Job it gives.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's launch with defaults (mask bit 1: context, 2: start) under another name its callers use. */
public final class CoroutineLauncher {

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    /**
     * Makes exactly the same call as launch, so the two names behave alike.
     */
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }
}
