/*
 * Static helpers around kotlinx coroutine threads. They check whether a thread is a
 * CoroutineScheduler worker, ask the current worker to run a single task, create a blocking event
 * loop for the calling thread, and process the next event of that thread's event loop.
 */
package evlenia;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class WorkerThreadUtils {
    @InternalApi
    @DelicateApi
    @SchedulerApi
    public static final long currentWorkerIndex() {
        Thread thread = Thread.currentThread();
        if (thread instanceof CoroutineScheduler.Worker) {
            return ((CoroutineScheduler.Worker) thread).runSingleTask();
        } else {
            // Only a scheduler worker thread may call this; any other thread gets an
            // IllegalStateException that names it.
            throw new IllegalStateException("Expected CoroutineScheduler.Worker, but got " + thread);
        }
    }

    @InternalApi
    @DelicateApi
    @SchedulerApi
    public static final boolean isWorker(@NonNullable Thread thread) {
        // A thread that is not a worker yields false rather than an exception.
        return thread instanceof CoroutineScheduler.Worker
                ? ((CoroutineScheduler.Worker) thread).isIo()
                : false;
    }

    public static final void runBlock(@NonNullable Invokable<VoidResult> block) {
        block.invoke();
    }

    @NonNullable
    public static final EventLoop createThreadContext() {
        // The loop is bound to the thread that calls this, so it must be created on the thread
        // that will run it.
        return new BlockingEventLoop(Thread.currentThread());
    }

    @InternalApi
    public static final long nextTaskDelay() {
        EventLoop loop = ThreadLocalEventLoop.INSTANCE.currentOrNull$kotlinx_coroutines_core();
        if (loop != null) {
            return loop.processNextEvent();
        } else {
            // Without an event loop on this thread, nothing is processed and Long.MAX_VALUE is
            // returned.
            return Long.MAX_VALUE;
        }
    }
}
