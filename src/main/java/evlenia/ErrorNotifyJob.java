/*
 * Coroutine body that delivers a progress value for a scan category, first to each non-null entry
 * of the callback snapshot from AppComponent, then to its own optional listener. invoke builds a
 * fresh copy bound to the given continuation and runs invokeSuspend at once. No step suspends, so
 * delivery happens entirely on whichever dispatcher launched the job. create and invoke both copy
 * listener, type and progress, so the copies stay consistent.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import evlenia.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorNotifyJob extends SuspendLambda implements Function2 {

    public final AdListener2 listener;
    public final ScanCategory type;
    public final int progress;

    public ErrorNotifyJob(AdListener2 listener, ScanCategory type, int progress,
            Continuation<? super ErrorNotifyJob> continuation) {
        // Arity 2 matches Function2, which is invoked with a scope and a continuation.
        super(2, (Continuation) continuation);
        this.listener = listener;
        this.type = type;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ErrorNotifyJob(this.listener, this.type, this.progress, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // Rethrows if the resumed result holds a failure, so no callback is notified then.
        ResultKt.throwOnFailure(result);
        Object[] snapshot = AppComponent.impl.snapshotCallbacks();
        if (snapshot != null) {
            ScanCategory type = this.type;
            int progress = this.progress;
            int length = snapshot.length;

            for (int i = 0; i < length; ++i) {
                AdListener2 registered = (AdListener2) snapshot[i];
                // Null slots in the snapshot are skipped rather than treated as an error.
                if (registered != null) {
                    registered.onProgress(type, progress);
                }
            }
        }

        AdListener2 listener = this.listener;
        // The direct listener is optional and is called after all snapshot callbacks.
        if (listener != null) {
            listener.onProgress(this.type, this.progress);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ErrorNotifyJob(this.listener, this.type, this.progress, (Continuation) continuation);
    }
}
