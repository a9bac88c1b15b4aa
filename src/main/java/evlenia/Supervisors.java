/*
 * Helpers for supervisor coroutine scopes and jobs. supervisorScope wraps the caller's
 * continuation in an ErrorHandlerObserver and starts the block in it undispatched, returning
 * either the block's result or the suspension marker. The createScope family builds a
 * SupervisorJob under an optional parent. The Default variants take a bitmask for omitted
 * arguments, and createSupervisorJob returns the same kind of job typed as Job.
 */
package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Supervisors {
    @MayBeNull
    public static final <R> Object supervisorScope(@NeverNull Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, @NeverNull Continuation<? super R> continuation) {
        ErrorHandlerObserver scope = new ErrorHandlerObserver<>(continuation.getContext(), continuation);
        // The observer is both receiver and completion, so the block runs on the current thread
        // until its first suspension.
        Object result = kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(scope, scope, block);
        // When the block suspends, the debug probes are notified with the caller's continuation so
        // tools attribute the suspension to it.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }

    // Bit 0 of the mask selects the default (null) parent.
    public static CompletableJob createScopeDefault(Job parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }

        return createScope(parent);
    }

    @NeverNull
    public static final CompletableJob createScope(@MayBeNull Job parent) {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(parent);
    }

    @DeprecatedApi(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    @BinaryName(
        name = "SupervisorJob"
    )
    public static final Job createSupervisorJob(Job parent) {
        return createScope(parent);
    }

    // Bit 0 of the mask selects the default (null) parent.
    public static Job createSupervisorJobDefault(Job parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }

        return createSupervisorJob(parent);
    }
}
