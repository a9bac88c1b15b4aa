/*
 * Helpers that suspend a coroutine until a callback resumes it, built on kotlinx
 * CancellableContinuationImpl. Each suspend variant intercepts the caller's continuation and hands
 * a cancellable continuation to the given function. It then returns either the continuation's
 * result or the suspended marker, notifying debug probes in the latter case. The reusable variants
 * obtain the continuation from getOrCreateCancellable and release a claimed one if the function
 * throws. The direct variants always create a fresh one and initialise its cancellability first.
 * The Probed forms wrap the same steps in inline markers.
 */
package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.InlineMarker;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.internal.DispatchedContinuation;

@SourceMapInfo("SMAP\nCancellableContinuation.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 CompletionHandler.kt\nkotlinx/coroutines/CompletionHandlerKt\n*L\n1#1,386:1\n1#2:387\n19#3:388\n*S KotlinDebug\n*F\n+ 1 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n380#1:388\n*E\n")
public final class CancellableContinuations {
    @Suspend
    public static final <T> Object suspendCancellable(@NotNull UnaryFunction<? super CancellableContinuationImpl<? super T>, Unit> function1, @NotNull Continuation<? super T> continuation) {
        // The instance may be one claimed from a DispatchedContinuation, so the catch below
        // releases that claim when the block throws; otherwise it would stay claimed.
        CancellableContinuationImpl cancellableContinuationImplOrCreateCancellable = getOrCreateCancellable(CoroutineBuilders.intercepted(continuation));
        try {
            ((UnaryFunction) function1).invoke(cancellableContinuationImplOrCreateCancellable);
        } catch (Throwable th) {
            cancellableContinuationImplOrCreateCancellable.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
            throw th;
        }
        // getResult yields the value at once if the block resumed synchronously, or the
        // COROUTINE_SUSPENDED marker if resumption is pending; only the marker triggers the debug
        // probe.
        Object result = cancellableContinuationImplOrCreateCancellable.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Suspend
    public static final <T> Object suspendCancellableDirect(@NotNull UnaryFunction<? super CancellableContinuation<? super T>, Unit> function1, @NotNull Continuation<? super T> continuation) {
        // A fresh instance in kotlinx's cancellable resume mode 1 is built, so no claim ever needs
        // releasing here.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(CoroutineBuilders.intercepted(continuation), 1);
        // Links the continuation to the parent job before the block runs, so a cancellation can
        // reach it.
        cancellableContinuationImpl.initCancellability();
        ((UnaryFunction) function1).invoke(cancellableContinuationImpl);
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final <T> Object suspendCancellableProbed(UnaryFunction<? super CancellableContinuationImpl<? super T>, Unit> function1, Continuation<? super T> continuation) {
        // Same steps as suspendCancellable; the two InlineMarker calls do not affect the returned
        // value.
        InlineMarker.mark(0);
        CancellableContinuationImpl cancellableContinuationImplOrCreateCancellable = getOrCreateCancellable(CoroutineBuilders.intercepted(continuation));
        try {
            ((UnaryFunction) function1).invoke(cancellableContinuationImplOrCreateCancellable);
        } catch (Throwable th) {
            cancellableContinuationImplOrCreateCancellable.releaseClaimedReusableContinuation$kotlinx_coroutines_core();
            throw th;
        }
        Object result = cancellableContinuationImplOrCreateCancellable.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        InlineMarker.mark(1);
        return result;
    }

    @NotNull
    public static final <T> CancellableContinuationImpl<T> getOrCreateCancellable(@NotNull Continuation<? super T> continuation) {
        // A continuation that is not a DispatchedContinuation offers nothing to reuse, so a new
        // mode 1 instance is returned.
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        // reuse the frame's continuation only when it is still reusable
        CancellableContinuationImpl cancellable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (cancellable != null) {
            // resetStateReusable returning false means the claimed instance cannot be reused, so
            // it is discarded.
            if (!cancellable.resetStateReusable()) {
                cancellable = null;
            }
            if (cancellable != null) {
                return cancellable;
            }
        }
        // Reached when nothing was claimed or the reset failed; the new instance uses reusable
        // mode 2.
        return new CancellableContinuationImpl<>(continuation, 2);
    }

    public static final <T> Object suspendCancellableDirectProbed(UnaryFunction<? super CancellableContinuation<? super T>, Unit> function1, Continuation<? super T> continuation) {
        InlineMarker.mark(0);
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(CoroutineBuilders.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ((UnaryFunction) function1).invoke(cancellableContinuationImpl);
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        InlineMarker.mark(1);
        return result;
    }

    @Keep2
    public static final void invokeOnCancellation(@NotNull CancellableContinuation<?> cancellableHandle, @NotNull CancelHandler cancelHandler) {
        // Registers the handler through kotlinx so that it runs if the continuation is cancelled.
        CancellableContinuationKt.invokeOnCancellation(cancellableHandle, cancelHandler);
    }
}
