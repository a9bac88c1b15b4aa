package evlenia;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Typed interface for ScheduledExecutorService.
 */
@Experimental
@Stable
public interface TypedScheduledExecutorService extends ScheduledExecutorService, TypedExecutor {

    /**
     * Submit a Runnable to be executed after the specified delay.
     * 
     * @param runnable Task to execute
     * @param delay Delay before execution
     * @param unit Time unit of the delay parameter
     * @return TypedFuture for the task
     */
    TypedFuture<?> scheduleRunnable(Runnable runnable, long delay, TimeUnit unit);

    /**
     * Submit a Callable to be executed after the specified delay.
     * 
     * @param callable Task to execute
     * @param delay Delay before execution
     * @param unit Time unit of the delay parameter
     * @param <V> Generic type of the task return value
     * @return TypedFuture<V> for the task
     */
    <V> TypedFuture<V> scheduleCallable(Callable<V> callable, long delay, TimeUnit unit);

    /**
     * Override of Java's schedule method.
     * 
     * @param command Runnable task
     * @param delay Delay before execution
     * @param unit Time unit
     * @return ScheduledFuture for the task
     */
    @Override
    ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit);

    /**
     * Override of Java's schedule method.
     * 
     * @param callable Callable task
     * @param delay Delay before execution
     * @param unit Time unit
     * @return ScheduledFuture for the task
     */
    @Override
    ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit);

    /**
     * Submit a periodic Runnable task.
     * 
     * @param command Task to execute periodically
     * @param initialDelay Delay before first execution
     * @param period Period between successive executions
     * @param unit Time unit
     * @return TypedFuture for the task
     */
    TypedFuture<?> scheduleAtFixedRateTyped(Runnable command, long initialDelay, long period, TimeUnit unit);

    /**
     * Override of Java's scheduleAtFixedRate method.
     * 
     * @param command Periodic task
     * @param initialDelay Delay before first execution
     * @param period Fixed period
     * @param unit Time unit
     * @return ScheduledFuture for the task
     */
    @Override
    ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    /**
     * Submit a periodic Runnable task with fixed delay between executions.
     * 
     * @param command Task to execute periodically
     * @param initialDelay Delay before first execution
     * @param delay Delay between end of one execution and start of next
     * @param unit Time unit
     * @return TypedFuture for the task
     */
    TypedFuture<?> scheduleWithFixedDelayTyped(Runnable command, long initialDelay, long delay, TimeUnit unit);

    /**
     * Override of Java's scheduleWithFixedDelay method.
     * 
     * @param command Periodic task
     * @param initialDelay Delay before first execution
     * @param delay Fixed delay between executions
     * @param unit Time unit
     * @return ScheduledFuture for the task
     */
    @Override
    ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
}
