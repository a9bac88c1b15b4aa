/*
 * Adapts a coroutine dispatcher to java.util.concurrent.Executor, so code that takes an Executor
 * runs its work on that dispatcher.
 */
package evlenia;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** An Executor that runs its tasks on a coroutine dispatcher (kotlinx's DispatcherExecutor). */
public final class SchedulerExecutor implements Executor {
    public final CoroutineDispatcher scheduler;

    public SchedulerExecutor(CoroutineDispatcher scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable block) {
        // If the dispatcher reports no dispatch is needed, the block runs at once on the calling
        // thread.
        if (scheduler.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            scheduler.dispatch(EmptyCoroutineContext.INSTANCE, block);
        } else {
            block.run();
        }
    }

    @Override
    public String toString() {
        return scheduler.toString();
    }
}
