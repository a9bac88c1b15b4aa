/*
 * Static forwards to BuildersKt and Kotlin's coroutine intrinsics, each passing its arguments
 * through unchanged. Four launch names make the same launch$default call. There, the mask chooses
 * which of context and start take their defaults, and the Job comes back to the caller. Two
 * withContext names likewise make one call. start builds a coroutine from a two-argument suspend
 * block without running it.
 */
package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's BuildersKt and Kotlin's coroutine intrinsics under the names their callers use. */
public final class CoroutineBuilders {

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    public static Job launchTask(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    /**
     * Returns the continuation as dispatched by its context's ContinuationInterceptor, so resuming
     * it runs where that interceptor sends it.
     */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * runWithContext and switchContext forward the same three arguments to BuildersKt.withContext,
     * so either name gives the same result.
     */
    public static Object runWithContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object switchContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** createCoroutineUnintercepted: the block's first continuation, not yet started. */
    public static Continuation start(Object block, Object receiver, Continuation completion) {
        // block is cast to Function2, so anything else fails with ClassCastException. The receiver
        // becomes the block's first argument, and completion receives its final result.
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, completion);
    }
}
