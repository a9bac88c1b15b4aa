package evlenia;

public final class WorkerThreadUtils {
    @InternalApi
    @DelicateApi
    @SchedulerApi
    public static final long currentWorkerIndex() {
        Thread thread = Thread.currentThread();
        if (thread instanceof TaskScheduler.Worker) {
            return ((TaskScheduler.Worker) thread).runSingleTask();
        } else {
            throw new IllegalStateException("Expected CoroutineScheduler.Worker, but got " + thread);
        }
    }

    @InternalApi
    @DelicateApi
    @SchedulerApi
    public static final boolean isWorker(@NonNullable Thread thread) {
        return thread instanceof TaskScheduler.Worker
                ? ((TaskScheduler.Worker) thread).isIoWorker()
                : false;
    }

    public static final void runBlock(@NonNullable Invokable<VoidResult> block) {
        block.invoke();
    }

    @NonNullable
    public static final TaskLoop createThreadContext() {
        return new ThreadBoundTaskLoop(Thread.currentThread());
    }

    @InternalApi
    public static final long nextTaskDelay() {
        TaskLoop loop = ThreadLocalTaskLoop.INSTANCE.currentOrNull();
        if (loop != null) {
            return loop.processNextTask();
        } else {
            return Long.MAX_VALUE;
        }
    }
}
