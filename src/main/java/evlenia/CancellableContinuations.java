package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SourceMapInfo("SMAP\nCancellableContinuation.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 CompletionHandler.kt\nkotlinx/coroutines/CompletionHandlerKt\n*L\n1#1,386:1\n1#2:387\n19#3:388\n*S KotlinDebug\n*F\n+ 1 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n380#1:388\n*E\n")
public final class CancellableContinuations {
    @Suspend
    public static final <T> Object suspendCancellable(@NotNull UnaryFunction<? super CancellableContinuation2<? super T>, Unit> function1, @NotNull Continuation<? super T> continuation) {
        CancellableContinuation2 cancellableContinuationImplOrCreateCancellable = getOrCreateCancellable(CoroutineBuilders.intercepted(continuation));
        try {
            ((UnaryFunction) function1).invoke(cancellableContinuationImplOrCreateCancellable);
        } catch (Throwable th) {
            cancellableContinuationImplOrCreateCancellable.release();
            throw th;
        }
        Object result = cancellableContinuationImplOrCreateCancellable.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            CoroutineDebugProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Suspend
    public static final <T> Object suspendCancellableDirect(@NotNull UnaryFunction<? super CancellableHandle<? super T>, Unit> function1, @NotNull Continuation<? super T> continuation) {
        CancellableContinuation2 cancellableContinuationImpl = new CancellableContinuation2(CoroutineBuilders.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ((UnaryFunction) function1).invoke(cancellableContinuationImpl);
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            CoroutineDebugProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final <T> Object suspendCancellableProbed(UnaryFunction<? super CancellableContinuation2<? super T>, Unit> function1, Continuation<? super T> continuation) {
        CoroutineDebugTracker.markPhase(0);
        CancellableContinuation2 cancellableContinuationImplOrCreateCancellable = getOrCreateCancellable(CoroutineBuilders.intercepted(continuation));
        try {
            ((UnaryFunction) function1).invoke(cancellableContinuationImplOrCreateCancellable);
        } catch (Throwable th) {
            cancellableContinuationImplOrCreateCancellable.release();
            throw th;
        }
        Object result = cancellableContinuationImplOrCreateCancellable.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            CoroutineDebugProbes.probeCoroutineSuspended(continuation);
        }
        CoroutineDebugTracker.markPhase(1);
        return result;
    }

    @NotNull
    public static final <T> CancellableContinuation2<T> getOrCreateCancellable(@NotNull Continuation<? super T> continuation) {
        if (!(continuation instanceof CoroutineFrame)) {
            return new CancellableContinuation2<>(continuation, 1);
        }
        // reuse the frame's continuation only when it is still reusable
        CancellableContinuation2 cancellable = ((CoroutineFrame) continuation).getCancellable();
        if (cancellable != null) {
            if (!cancellable.isReusable()) {
                cancellable = null;
            }
            if (cancellable != null) {
                return cancellable;
            }
        }
        return new CancellableContinuation2<>(continuation, 2);
    }

    public static final <T> Object suspendCancellableDirectProbed(UnaryFunction<? super CancellableHandle<? super T>, Unit> function1, Continuation<? super T> continuation) {
        CoroutineDebugTracker.markPhase(0);
        CancellableContinuation2 cancellableContinuationImpl = new CancellableContinuation2(CoroutineBuilders.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        ((UnaryFunction) function1).invoke(cancellableContinuationImpl);
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            CoroutineDebugProbes.probeCoroutineSuspended(continuation);
        }
        CoroutineDebugTracker.markPhase(1);
        return result;
    }

    @Keep2
    public static final void invokeOnCancellation(@NotNull CancellableHandle<?> cancellableHandle, @NotNull CancelHandler cancelHandler) {
        cancellableHandle.setInvokeOnCancellation(new InvokeOnCancel(cancelHandler));
    }
}
