package evlenia;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadFactory;

// Polls the registered tasks on a background thread at a fixed interval
public final class TaskScheduler implements Runnable {
    public final List<Task2> tasks = new CopyOnWriteArrayList<>();
    public final long intervalMillis;
    public volatile boolean running;
    public Thread thread;
    public ThreadFactory threadFactory;
    public static final Task2[] EMPTY = new Task2[0];

    public TaskScheduler() {
        this(10000L);
    }

    public TaskScheduler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public TaskScheduler(long intervalMillis, Collection<Task2> tasks) {
        this(intervalMillis, Optional.ofNullable(tasks).orElse(Collections.emptyList()).toArray(EMPTY));
    }

    public TaskScheduler(long intervalMillis, Task2... tasks) {
        this(intervalMillis);
        if (tasks != null) {
            for (Task2 task : tasks) {
                addTask(task);
            }
        }
    }

    public Iterable<Task2> getTasks() {
        return tasks;
    }

    public void addTask(Task2 task) {
        if (task != null) {
            tasks.add(task);
        }
    }

    public void removeTask(Task2 task) {
        if (task != null) {
            while (tasks.remove(task)) {
            }
        }
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public synchronized void start() throws Exception {
        if (running) {
            throw new IllegalStateException("Monitor is already running");
        }

        for (Task2 task : tasks) {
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
        stop(intervalMillis);
    }

    public synchronized void stop(long timeoutMillis) throws Exception {
        if (!running) {
            throw new IllegalStateException("Monitor is not running");
        }

        running = false;

        try {
            thread.interrupt();
            thread.join(timeoutMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        for (Task2 task : tasks) {
            task.destroy();
        }
    }

    @Override
    public void run() {
        while (running) {
            for (Task2 task : tasks) {
                task.checkAndNotify();
            }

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
