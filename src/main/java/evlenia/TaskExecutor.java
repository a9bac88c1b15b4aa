/*
 * Shares one cached thread pool through a single process-wide instance. ensureStarted must run
 * before execute. shutdown stops the pool and clears the field, so a later ensureStarted builds a
 * fresh pool.
 */
package evlenia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class TaskExecutor {

    public static final String TEXT = StringDecoder.decode(new byte[]{},new byte[]{});

    public TaskExecutor() {}

    public ExecutorService executor;

    public static class InstanceHolder {
        public static TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public void ensureStarted() {
        // Creates the pool only when none exists, so repeated calls keep the same pool.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * Tasks are dropped silently when no pool exists or the pool is shut down. A
     * RejectedExecutionException is printed, not thrown.
     */
    public void execute(Runnable cmd) {
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.execute(cmd);
            }
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    public void shutdown() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
    }
}
