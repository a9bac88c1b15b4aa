/*
 * Adapts a callback-driven scheduled task to a Guava AbstractFuture that also acts as a
 * ScheduledFuture. The constructor gives the resolver a completer that routes a value to set and
 * an error to setException, and keeps the schedule handle the resolver returns. Delay and ordering
 * are read from that handle, and any completion of this future cancels it.
 */
package evlenia;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Firebase's DelegatingScheduledFuture: a future completed by the task that the upstream schedule runs
 * (DelegatingScheduledExecutor); cancelling it cancels the upstream schedule.
 */
public class CompletableTask<V> extends AbstractFuture<V> implements ScheduledFuture<V> {
    public interface Completer<T> {
        void set(T value);

        void onFailure(Throwable error);
    }

    public interface Resolver<T> {
        ScheduledFuture<?> addCompleter(Completer<T> completer);
    }

    public final ScheduledFuture<?> upstreamFuture;

    public CompletableTask(Resolver<V> resolver) {
        // The completer calls back into this future, so the upstream task's result or error
        // becomes this future's outcome.
        this.upstreamFuture = resolver.addCompleter(new Completer<V>() {
            @Override
            public void set(V value) {
                CompletableTask.this.set(value);
            }

            @Override
            public void onFailure(Throwable error) {
                CompletableTask.this.setException(error);
            }
        });
    }

    @Override
    protected void afterDone() {
        // afterDone runs on every completion, whether success, failure or cancellation; the
        // upstream interrupt flag is true only when this future was cancelled with interruption.
        upstreamFuture.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Delay and ordering are taken from the upstream schedule, since this future has no timing
        // of its own.
        return upstreamFuture.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
        return upstreamFuture.compareTo(other);
    }
}
