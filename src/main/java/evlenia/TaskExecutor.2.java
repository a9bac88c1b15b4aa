/*
 * Deprecated executor contract for immediate or delayed tasks, with state reporting, shutdown,
 * close and bounded termination waits.
 */
package evlenia;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface TaskExecutor {
    void awaitTermination(final long timeout, final TimeUnit unit);

    void close();

    ExecutorState getState();

    void schedule(final ScheduledTask task, final long delay, final TimeUnit unit);

    TaskHandle submit(TaskRequest task, final Object taskName);

    void shutdown();
}
