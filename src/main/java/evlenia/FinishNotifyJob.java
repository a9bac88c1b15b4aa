/*
 * Coroutine body that closes out a scan: it pushes the ProgressTicker to 100 and triggers an
 * immediate tick, then delivers onFinished with the category, result and success flag. Delivery
 * goes to each non-null entry of the callback snapshot from AppComponent and then to its own
 * optional listener. invoke runs through create and then invokeSuspend, so each launch works on a
 * fresh copy of the captured fields. No step suspends.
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
import kotlinx.coroutines.CoroutineScope;

public final class FinishNotifyJob extends SuspendLambda implements Function2 {

    public final ProgressTicker ticker;
    public final AdListener2 listener;
    public final ScanCategory type;
    public final ScanResult result;
    public final boolean success;

    public FinishNotifyJob(ProgressTicker progressTicker, AdListener2 listener, ScanCategory type, ScanResult result, boolean success,
            Continuation<? super FinishNotifyJob> continuation) {
        super(2, (Continuation) continuation);
        this.ticker = progressTicker;
        this.listener = listener;
        this.type = type;
        this.result = result;
        this.success = success;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object outcome) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(outcome);
        ProgressTicker ticker = this.ticker;
        // Set before the tick is sent, so the handler processing that tick sees 100.
        ticker.progress = 100;
        // Dropping queued ticks first leaves exactly one pending tick message, which shows the
        // final value instead of a stale one.
        ticker.handler.removeMessages(ticker.tickMessage.getFlag());
        ticker.handler.sendEmptyMessage(ticker.tickMessage.getFlag());
        // Snapshot entries are cast to AdListener2 below.
        Object[] snapshot = AppComponent.impl.snapshotCallbacks();
        if (snapshot != null) {
            ScanCategory type = this.type;
            ScanResult result = this.result;
            boolean success = this.success;
            int length = snapshot.length;

            for (int i = 0; i < length; ++i) {
                AdListener2 registered = (AdListener2) snapshot[i];
                // Null entries are skipped.
                if (registered != null) {
                    registered.onFinished(type, result, success);
                }
            }
        }

        AdListener2 listener = this.listener;
        if (listener != null) {
            // Runs only after every snapshot callback has been notified.
            listener.onFinished(this.type, this.result, this.success);
        }

        return Unit.INSTANCE;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FinishNotifyJob(this.ticker, this.listener, this.type, this.result, this.success, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Delegates to create so the running copy gets the given continuation, then runs it with
        // Unit.
        return ((FinishNotifyJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
