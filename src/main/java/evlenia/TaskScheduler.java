/*
 * Drives Apache Commons IO observers from one dedicated thread. start initializes every observer,
 * sets running and launches the thread. stop clears running, wakes and joins the thread, then
 * destroys every observer, so start must precede stop. The nested Background is separate: a
 * two-thread scheduled pool for immediate or delayed runnables.
 */
package evlenia;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.monitor.FileAlterationObserver;

// Polls the registered tasks on a background thread at a fixed interval
public final class TaskScheduler implements Runnable {
    /**
     * Copy-on-write, so tasks can be added or removed while run iterates; each pass walks a
     * snapshot.
     */
    public final List<FileAlterationObserver> tasks = new CopyOnWriteArrayList<>();
    public final long intervalMillis;
    public volatile boolean running;
    public Thread thread;
    public ThreadFactory threadFactory;
    public static final FileAlterationObserver[] EMPTY = new FileAlterationObserver[0];

    public TaskScheduler() {
        this(10000L);
    }

    /** The background work BrowserApp and CustomContentManager hand over under this name (not a file monitor). */
    public static Background getInstance() {
        return Background.INSTANCE;
    }

    public static final class Background {
        public static final Background INSTANCE = new Background();
        public final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2);

        public void execute(Runnable runnable) {
            pool.execute(runnable);
        }

        public void schedule(Runnable runnable, long delayMillis) {
            pool.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        }

        public void postDelayed(Runnable runnable, long delayMillis) {
            schedule(runnable, delayMillis);
        }
    }

    public TaskScheduler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public TaskScheduler(long intervalMillis, Collection<FileAlterationObserver> tasks) {
        // A null collection is treated as empty instead of failing.
        this(intervalMillis, Optional.ofNullable(tasks).orElse(Collections.emptyList()).toArray(EMPTY));
    }

    public TaskScheduler(long intervalMillis, FileAlterationObserver... tasks) {
        this(intervalMillis);
        if (tasks != null) {
            for (FileAlterationObserver task : tasks) {
                addTask(task);
            }
        }
    }

    public Iterable<FileAlterationObserver> getTasks() {
        return tasks;
    }

    /**
     * Nulls are ignored, but duplicates are kept, and each copy is checked on every pass.
     */
    public void addTask(FileAlterationObserver task) {
        if (task != null) {
            tasks.add(task);
        }
    }

    public void removeTask(FileAlterationObserver task) {
        if (task != null) {
            // Each remove drops one copy, so the loop repeats until no duplicate is left.
            while (tasks.remove(task)) {
            }
        }
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    /**
     * Observers are initialized before running is set, so an exception from initialize leaves the
     * scheduler stopped with no thread started.
     */
    public synchronized void start() throws Exception {
        if (running) {
            throw new IllegalStateException("Monitor is already running");
        }

        for (FileAlterationObserver task : tasks) {
            task.initialize();
        }

        running = true;

        if (threadFactory != null) {
            this.thread = threadFactory.newThread(this);
        } else {
            this.thread = new Thread(this);
        }
        thread.start();
    }

    public synchronized void setThreadFactory(ThreadFactory factory) {
        this.threadFactory = factory;
    }

    public synchronized void stop() throws Exception {
        // The polling interval doubles as the join timeout.
        stop(intervalMillis);
    }

    public synchronized void stop(long timeoutMillis) throws Exception {
        if (!running) {
            throw new IllegalStateException("Monitor is not running");
        }

        running = false;

        // The interrupt cuts the sleep short so running is re-read at once; join then waits at
        // most timeoutMillis.
        try {
            thread.interrupt();
            thread.join(timeoutMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        for (FileAlterationObserver task : tasks) {
            task.destroy();
        }
    }

    @Override
    public void run() {
        while (running) {
            for (FileAlterationObserver task : tasks) {
                task.checkAndNotify();
            }

            // A stop during a pass skips the final sleep.
            if (!running) {
                break;
            }

            try {
                Thread.sleep(intervalMillis);
            } catch (InterruptedException e) {
                // Allow immediate shutdown
            }
        }
    }
}
