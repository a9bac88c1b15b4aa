/*
 * Runs scheduled work on the calling thread instead of a pool. Direct calls run at once, or after
 * blocking for the delay. A worker queues tasks by due time and sequence number, and the first
 * call into enqueue drains the queue, so a task scheduled from inside a running task waits its
 * turn instead of nesting. Delayed worker tasks are wrapped to sleep until they are due, and
 * disposal flags stop queued work at the worker or the task level.
 */
package evlenia;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility class to execute Runnables specifically on the current thread.
 */
public final class InlineScheduler extends Scheduler {

    public static final InlineScheduler INSTANCE = new InlineScheduler();

    public static InlineScheduler getInstance() {
        return INSTANCE;
    }

    @NonNull2
    @Override
    public Scheduler.SchedulerWorker createWorker() {
        return new InlineWorker();
    }

    @NonNull2
    @Override
    public ResourceDisposable scheduleDirect(@NonNull2 Runnable run) {
        // Runs synchronously after RxPlugins.onSchedule wraps the task; nothing is left to cancel,
        // so the shared Disposables.INSTANCE is returned.
        RxPlugins.onSchedule(run).run();
        return Disposables.INSTANCE;
    }

    @NonNull2
    @Override
    public ResourceDisposable scheduleDirect(@NonNull2 Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the full delay; on interrupt the flag is restored, the error
            // is reported and the task is skipped.
            unit.sleep(delay);
            RxPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxPlugins.onError(ex);
        }
        return Disposables.INSTANCE;
    }

    public static final class SleepingRunnable implements Runnable {
        public final Runnable run;

        public final InlineWorker worker;

        public final long execTime;

        public SleepingRunnable(Runnable run, InlineWorker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so disposing during the wait still
            // cancels the task.
            if (!worker.disposed) {
                // A due time already past gives zero or less, so the task runs without sleeping.
                long timeLeft = execTime - worker.now(TimeUnit.MILLISECONDS);
                if (timeLeft > 0) {
                    try {
                        Thread.sleep(timeLeft);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        RxPlugins.onError(ex);
                        return;
                    }
                }
                if (!worker.disposed) {
                    run.run();
                }
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {

        public final Runnable run;

        public final long execTime;

        public final int count;

        public volatile boolean disposed;

        public TimedRunnable(Runnable run, Long execTime, int count) {
            this.run = run;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            // Earlier due time comes first; ties are broken by sequence number, so tasks with
            // equal times run in scheduling order.
            int timeCompare = Checks.compareLong(execTime, that.execTime);
            if (timeCompare == 0) {
                return Checks.compareInt(count, that.count);
            }
            return timeCompare;
        }
    }

    public static final class InlineWorker extends Scheduler.SchedulerWorker implements ResourceDisposable {

        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

        public final AtomicInteger wip = new AtomicInteger();

        public final AtomicInteger sequence = new AtomicInteger();

        public volatile boolean disposed;

        public ResourceDisposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return Disposables.INSTANCE;
            }

            // incrementAndGet gives each task a unique, rising sequence for the tie-break.
            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, sequence.incrementAndGet());
            queue.add(timedRunnable);

            // Only the first caller drains the queue; nested calls just enqueue.
            if (wip.getAndIncrement() == 0) {
                // missed counts entries into enqueue not yet accounted for. For example, the outer
                // call sets wip to 1, and a task that schedules another raises it to 2 and
                // returns. When the queue then empties, addAndGet(-1) leaves 1, so the loop polls
                // again; when it is empty again, wip reaches 0 and the loop exits.
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return Disposables.INSTANCE;
                    }
                    timedRunnable = queue.poll();
                    if (timedRunnable == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return Disposables.INSTANCE;
                        }
                    } else if (!timedRunnable.disposed) {
                        timedRunnable.run.run();
                    }
                }
            }
            // Only a nested call reaches here; its task is still queued, so the handle can cancel
            // it, while the draining caller returned after its own task was polled.
            return Disposables.fromRunnable(new DisposeTask(timedRunnable));
        }

        @NonNull2
        @Override
        public ResourceDisposable schedule(@NonNull2 Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @NonNull2
        @Override
        public ResourceDisposable schedule(@NonNull2 Runnable run, long delay, @NonNull2 TimeUnit unit) {
            // For example, now at 1000 ms with a 2-second delay gives an execTime of 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag covers a task already polled but not yet run; remove covers one still
                // waiting in the queue.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }
}
