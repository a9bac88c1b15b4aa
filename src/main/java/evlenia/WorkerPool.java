/*
 * A ThreadPoolExecutor that uses none of its first four arguments. It always runs with zero core
 * threads, at most one thread and a 30-unit keep-alive in the given unit and queue.
 */
package evlenia;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WorkerPool extends ThreadPoolExecutor {


    public WorkerPool(FirebaseAnalytics firebaseAnalytics, int NUMBER_OF_CORES, int NUMBER_OF_CORES2, long j,
               TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        super(0, 1, 30L, timeUnit, blockingQueue);
    }


}
