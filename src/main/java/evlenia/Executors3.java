/*
 * Task plumbing: delay and callIn create a task that the timer or an executor finishes later, and
 * continueWith chains a new task whose continuation runs once this one finishes. finish records
 * the outcome under the task's lock, then runs the queued continuations outside it. A continuation
 * added after completion is dispatched straight away.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A result that arrives later (a Bolts-style task): a continuation added with continueWith runs
 * on its executor once the task has finished, with the finished task as its argument.
 */
public class Executors3<T> {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    /**
     * Each command is posted through a new Handler on the main looper, so it runs later on the UI
     * thread, even when posted from that thread.
     */
    public static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    /**
     * A single timer thread serves every delay call.
     */
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private final List<Runnable> continuations = new ArrayList<>();
    /**
     * complete, result and error are guarded by this task's monitor.
     */
    private boolean complete;
    private T result;
    private Exception error;

    public static Executors3<Void> delay(long millis) {
        Executors3<Void> task = new Executors3<>();
        timer.schedule(() -> task.finish(null, null), millis, TimeUnit.MILLISECONDS);
        return task;
    }

    public static <T> Executors3<T> callIn(Callable<T> callable, Executor executor) {
        Executors3<T> task = new Executors3<>();
        executor.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    /**
     * An exception from the continuation fails the next task instead of escaping into the
     * executor.
     */
    public <R> Executors3<R> continueWith(Continuation2<T, R> continuation, Executor executor) {
        Executors3<R> next = new Executors3<>();
        Runnable run = () -> executor.execute(() -> {
            try {
                next.finish(continuation.then(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        // The check and the queueing share the lock with finish, so a continuation can't slip in
        // after finish copied the list and then be lost.
        synchronized (this) {
            if (!complete) {
                continuations.add(run);
                return next;
            }
        }
        run.run();
        return next;
    }

    public synchronized T getResult() {
        return result;
    }

    /**
     * Continuations are copied and cleared under the lock, then run outside it, so an executor
     * that runs them inline never holds this monitor.
     */
    private void finish(T value, Exception failure) {
        List<Runnable> pending;
        synchronized (this) {
            complete = true;
            result = value;
            error = failure;
            pending = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable run : pending) {
            run.run();
        }
    }
}
