package evlenia;

import java.util.concurrent.TimeUnit;

/** Runs tasks now or later, directly or on a worker that keeps its tasks in order. */
public abstract class Scheduler {
    public abstract SchedulerWorker createWorker();

    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public ResourceDisposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    /** Runs the task on a worker of its own, disposed once the task has run. */
    public ResourceDisposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        final SchedulerWorker w = createWorker();
        final Runnable decorated = RxPlugins.onSchedule(run);
        w.schedule(() -> {
            try {
                decorated.run();
            } finally {
                w.dispose();
            }
        }, delay, unit);
        return w;
    }

    /** Runs tasks in order on one thread of execution; disposing it drops the tasks not yet run. */
    public abstract static class SchedulerWorker implements ResourceDisposable {
        public ResourceDisposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract ResourceDisposable schedule(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
