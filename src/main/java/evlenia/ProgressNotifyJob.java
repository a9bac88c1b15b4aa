/*
 * Coroutine body that forwards a named event with a long value and a Bundle for a scan category.
 * Delivery goes to each non-null entry of the callback snapshot from AppComponent and then to its
 * own optional listener. invoke copies the job via create, binding the given continuation, and
 * runs invokeSuspend immediately with Unit. No step suspends. A failure result is rethrown before
 * any callback runs.
 */
package evlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import evlenia.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressNotifyJob extends SuspendLambda implements Function2 {

    public final AdListener2 listener;
    public final ScanCategory type;
    public final String event;
    public final long value;
    public final Bundle bundle;

    public ProgressNotifyJob(
            AdListener2 listener, ScanCategory type,
            String event, long value,
            Bundle bundle,
            Continuation<? super ProgressNotifyJob> continuation) {
        super(2, (Continuation) continuation);
        this.listener = listener;
        this.type = type;
        this.event = event;
        this.value = value;
        this.bundle = bundle;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        ResultKt.throwOnFailure(result);
        // The array comes from snapshotCallbacks; a null return means only the direct listener is
        // notified.
        Object[] snapshot = AppComponent.impl.snapshotCallbacks();
        if (snapshot != null) {
            // Fields are read into locals once, so each callback in the loop gets identical
            // arguments.
            ScanCategory type = this.type;
            String event = this.event;
            long value = this.value;
            Bundle bundle = this.bundle;
            int length = snapshot.length;

            for (int i = 0; i < length; ++i) {
                AdListener2 registered = (AdListener2) snapshot[i];
                if (registered != null) {
                    // The same Bundle instance is handed to each callback in turn, not a separate
                    // copy per callback.
                    registered.onEvent(type, event, value, bundle);
                }
            }
        }

        AdListener2 listener = this.listener;
        if (listener != null) {
            // Called last, after all snapshot callbacks.
            listener.onEvent(this.type, this.event, this.value, this.bundle);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        // Copies every captured field so the new instance behaves the same under the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new ProgressNotifyJob(this.listener, this.type, this.event, this.value, this.bundle, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ProgressNotifyJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
