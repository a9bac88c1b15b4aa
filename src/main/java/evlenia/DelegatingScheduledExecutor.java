/*
 * Presents one ScheduledExecutorService built from two executors. The scheduled executor only
 * keeps time; when a delay or period elapses, it hands the real work to the plain executor. Each
 * schedule method wraps that handoff in a CompletableTask whose completer receives the command's
 * outcome, and the static run helpers are what actually run on the plain executor's threads.
 * Lifecycle queries and direct submissions go straight to the plain executor, while both shutdown
 * methods refuse, so neither executor can be stopped through this object.
 */
package evlenia;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingScheduledExecutor implements ScheduledExecutorService {
    /**
     * Runs every command and callable, both direct submissions and those released by the
     * scheduler.
     */
    public final ExecutorService delegate;
    /**
     * Used only for timing; the task it runs does nothing but pass work on to delegate.
     */
    public final ScheduledExecutorService scheduledDelegate;

    public DelegatingScheduledExecutor(ExecutorService executorService, ScheduledExecutorService scheduledExecutorService) {
        this.delegate = executorService;
        this.scheduledDelegate = scheduledExecutorService;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public <T extends Object> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T extends Object> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T extends Object> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public <T extends Object> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // Throws instead of forwarding, as shutdownNow does too, so stopping either executor has
        // to be done on the executors themselves.
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    @Override
    public <T extends Object> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public <T extends Object> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }

    @Override
    public void execute(Runnable r) {
        delegate.execute(r);
    }

    @Override
    public ScheduledFuture<?> schedule(final Runnable command, final long delay, final TimeUnit unit) {
        // The lambda is handed a completer and returns the scheduler's future. The command's
        // result or failure reaches the returned task through that completer, not through the
        // scheduler's future.
        return new CompletableTask<>(completer -> scheduleRunnable(command, delay, unit, completer));
    }

    @Override
    public <V extends Object> ScheduledFuture<V> schedule(final Callable<V> callable, final long delay, final TimeUnit unit) {
        return new CompletableTask<>(completer -> scheduleCallable(callable, delay, unit, completer));
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable command, final long initialDelayMillis, final long periodMillis, final TimeUnit unit) {
        return new CompletableTask<>(completer -> scheduleAtFixedRateTask(command, initialDelayMillis, periodMillis, unit, completer));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(final Runnable command, final long initialDelayMillis, final long delayMillis, final TimeUnit unit) {
        return new CompletableTask<>(completer -> scheduleFixedDelayTask(command, initialDelayMillis, delayMillis, unit, completer));
    }

    private ScheduledFuture scheduleRunnable(final Runnable command, long delay, TimeUnit unit, final CompletableTask.Completer completer) {
        return this.scheduledDelegate.schedule(() -> executeRunAndSetNull(command, completer), delay, unit);
    }

    private ScheduledFuture scheduleCallable(final Callable callable, long delay, TimeUnit unit, final CompletableTask.Completer completer) {
        return this.scheduledDelegate.schedule(() -> submitCallableTask(callable, completer), delay, unit);
    }

    private ScheduledFuture scheduleAtFixedRateTask(final Runnable command, long initialDelayMillis, long periodMillis, TimeUnit unit, final CompletableTask.Completer completer) {
        // The period is measured on the handoff, which ends as soon as execute returns, so a
        // command slower than the period can overlap the next run.
        return this.scheduledDelegate.scheduleAtFixedRate(() -> executeRunAndRethrow(command, completer), initialDelayMillis, periodMillis, unit);
    }

    private ScheduledFuture scheduleFixedDelayTask(final Runnable command, long initialDelayMillis, long delayMillis, TimeUnit unit, final CompletableTask.Completer completer) {
        // The fixed delay likewise counts from the end of the handoff rather than from the end of
        // the command, so runs can overlap when the command takes longer than the delay.
        return this.scheduledDelegate.scheduleWithFixedDelay(() -> executeRunAndReport(command, completer), initialDelayMillis, delayMillis, unit);
    }

    private void executeRunAndSetNull(final Runnable command, final CompletableTask.Completer completer) {
        this.delegate.execute(() -> runAndSetNull(command, completer));
    }

    private Future submitCallableTask(final Callable callable, final CompletableTask.Completer completer) throws Exception {
        return this.delegate.submit(() -> callAndSet(callable, completer));
    }

    private void executeRunAndRethrow(final Runnable command, final CompletableTask.Completer completer) {
        this.delegate.execute(() -> runAndRethrow(command, completer));
    }

    private void executeRunAndReport(final Runnable command, final CompletableTask.Completer completer) {
        this.delegate.execute(() -> runAndReport(command, completer));
    }

    public static void runAndSetNull(Runnable command, CompletableTask.Completer completer) {
        try {
            command.run();
            // Reached only if run returned normally. Only Exception is caught, so an Error from
            // the command passes through without the completer hearing of it.
            completer.set(null);
        } catch (Exception e) {
            completer.onFailure(e);
        }
    }

    public static void callAndSet(Callable callable, CompletableTask.Completer completer) {
        try {
            // If call throws, set is skipped and the exception goes to onFailure instead.
            completer.set(callable.call());
        } catch (Exception e) {
            completer.onFailure(e);
        }
    }

    public static void runAndRethrow(Runnable command, CompletableTask.Completer completer) {
        try {
            command.run();
        } catch (Exception e) {
            completer.onFailure(e);
            // Needs no throws clause because run declares no checked exceptions, so e can only be
            // unchecked. The rethrow surfaces on the plain executor's worker, not the scheduler's
            // thread, so the periodic schedule keeps firing.
            throw e;
        }
    }

    public static void runAndReport(Runnable command, CompletableTask.Completer completer) {
        try {
            command.run();
        } catch (Exception e) {
            // The failure is reported but not rethrown, so the worker thread sees a normal return.
            completer.onFailure(e);
        }
    }
}
