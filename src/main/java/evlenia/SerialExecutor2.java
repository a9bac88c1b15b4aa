/*
 * Runs AsyncJsonTask jobs one at a time in submission order. execute queues a task and starts it
 * only when none is current, and each task's completion callback clears current and starts the
 * next one from the deque on a single-thread pool.
 */
package evlenia;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialExecutor2 implements AsyncJsonTask.ResultListener{
    public AsyncJsonTask current;
    public final BlockingQueue<Runnable > workQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * One core and one maximum thread, so even tasks handed to this pool directly run one after
     * another.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);

    public final ArrayDeque<AsyncJsonTask> queue = new ArrayDeque<>();

    public SerialExecutor2() {
        current = null;
    }

    public void execute(final AsyncJsonTask runnable) {
        runnable.setListener(this);
        queue.add(runnable);

        // If we aren't running, schedule the newly added
        // task, and add it to the current reference.
        if (current == null) {
            scheduleNext();
        }
    }

    @Override
    public void onComplete(AsyncJsonTask task) {
        current = null;
        scheduleNext();
    }

    public final void scheduleNext() {
        AsyncJsonTask last = queue.poll();
        current = last;
        if(last != null) {
            last.executeOn(executor);// Execute on our threadPool
        }
    }
}
