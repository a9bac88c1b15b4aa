/*
 * Builds thread pools sized from the processor count and shares one executor that runs tasks on
 * the Android main thread. Each newExecutor call creates a separate pool with core-thread timeout
 * enabled.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final long KEEP_ALIVE_SECONDS = 1L;
    public static final ThreadPools INSTANCE = new ThreadPools();
    public final Executor mainThreadExecutor = new ThreadPools.MainThreadExecutor();

    public static final ExecutorService newExecutor(ThreadFactory threadFactory) {
        // Because the LinkedBlockingQueue is unbounded, ThreadPoolExecutor queues extra tasks
        // instead of starting threads beyond CORE_POOL_SIZE.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Together with the 1-second keep-alive, this lets even core threads exit when idle, so an
        // unused pool holds no threads.
        setCoreThreadTimeOut(threadPool, true);
        return threadPool;
    }

    public static final ExecutorService newExecutor() {
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue());
        setCoreThreadTimeOut(threadPool, true);
        return threadPool;
    }

    @SuppressLint({"NewApi"})
    public static final void setCoreThreadTimeOut(ThreadPoolExecutor threadPool, boolean enabled) {
        threadPool.allowCoreThreadTimeOut(enabled);
    }

    public static final Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        /**
         * Posts to the main looper's queue through a new Handler on each call, so the command runs
         * later even when execute is called from the main thread.
         */
        @Override
        public void execute(Runnable command) {
            (new Handler(Looper.getMainLooper())).post(command);
        }
    }
}
