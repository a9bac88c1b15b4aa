/*
 * Adapts a callback-driven task into a future that is also a ScheduledFuture. The constructor
 * hands the Resolver a completer whose set and onFailure resolve this future, and it keeps the
 * ScheduledFuture that attach returns. Delay and ordering queries go to that stored future. Once
 * this future is done, it cancels the stored future.
 */
package evlenia;

import android.annotation.SuppressLint;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("RestrictedApi")
public class CallbackScheduledFuture<V> extends AbstractResolvableFuture<V>
        implements ScheduledFuture<V> {

    public interface TaskCompleter<V> {

        void set(V value);

        void onFailure(Throwable t);

    }

    public interface Resolver<V> {

        ScheduledFuture<?> attach(TaskCompleter<V> completer);

    }

    public final ScheduledFuture<?> scheduledFuture;

    public CallbackScheduledFuture(Resolver<V> resolver) {
        // attach runs before scheduledFuture is assigned, so the field is null while the resolver
        // is still inside attach.
        scheduledFuture = resolver.attach(new TaskCompleter<V>() {

            @Override
            public void set(V value) {
                CallbackScheduledFuture.setValue(CallbackScheduledFuture.this, value);
            }

            @Override
            public void onFailure(Throwable t) {
                CallbackScheduledFuture.setFailure(CallbackScheduledFuture.this, t);
            }
        });
    }

    public static boolean setValue(CallbackScheduledFuture future, Object value) {
        return future.set(value);
    }

    public static boolean setFailure(CallbackScheduledFuture future, Throwable value) {
        return future.setException(value);
    }

    @Override
    public void afterDone() {
        // Runs once this future completes by value, failure or cancel. wasInterrupted is true only
        // after cancel(true), so only that case interrupts the scheduled task.
        scheduledFuture.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return scheduledFuture.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed o) {
        return scheduledFuture.compareTo(o);
    }

}
