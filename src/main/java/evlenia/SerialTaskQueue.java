/*
 * Runs JsonTasks one at a time in FIFO order. enqueue sets this queue as the task's callback and
 * starts a task only when none is active. Each completion clears active and starts the next
 * pending task on the single-thread executor.
 */
package evlenia;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 依次执行队列中的任务，前一个任务完成后再开始下一个。
 */
public final class SerialTaskQueue implements JsonTask.Callback {

    public final ArrayDeque<JsonTask> pendingTasks = new ArrayDeque<>();

    public JsonTask active = null;

    public final ThreadPoolExecutor executor;

    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();//阻塞队列

    public SerialTaskQueue() {
        // One core thread, one maximum thread and an unbounded queue. Because core and maximum are
        // equal, the single thread is kept alive rather than timed out.
        this.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }

    @Override
    public final void onComplete() {
        active = null;
        runNext();
    }

    public final void enqueue(JsonTask item) {
        // Set before queuing so the task's completion returns to this queue.
        item.callback = this;
        pendingTasks.add(item);

        if (active == null) {
            runNext();
        }
    }

    public final void runNext() {
        // poll gives null on an empty queue, which also resets active to null, so the next enqueue
        // starts at once.
        JsonTask next = pendingTasks.poll();
        active = next;
        if (next != null) {
            next.executeWith(executor);
        }
    }
}
