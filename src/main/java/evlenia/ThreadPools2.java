/*
 * Holds process-wide executors that are created once in the static initializer: two separate
 * single-thread executors and a general pool whose kind depends on a system property. Pool sizes
 * derive from the processor count. With 4 processors, corePoolSize is 5 and maxPoolSize is 9.
 */
package evlenia;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools2 {

    /**
     * CPU 核心数。
     */
    public static final int cpuCount;
    /**
     * 核心线程数 = CPU 核心数 + 1。
     */
    public static final int corePoolSize;
    /**
     * 最大线程数 = CPU 核心数 * 2 + 1。
     */
    public static final int maxPoolSize;

    /**
     * 单线程线程池。
     */
    public static final ExecutorService singleExecutor;
    /**
     * 单线程线程池。
     */
    public static final ExecutorService serialExecutor;
    /**
     * 系统属性匹配时为核心/最大线程 + 10 秒超时 + 核心线程可回收的 ThreadPoolExecutor，否则为缓存线程池。
     */
    public static final ExecutorService poolExecutor;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        corePoolSize = cpuCount + 1;
        maxPoolSize = (cpuCount * 2) + 1;

        singleExecutor = Executors.newSingleThreadExecutor();
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing property selects the cached pool. Only the property value is lowercased, with
        // Locale.US, before the substring test.
        boolean useBoundedPool = property != null && property.toLowerCase(Locale.US).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useBoundedPool) {
            // A ThreadPoolExecutor adds threads beyond corePoolSize only when its queue refuses a
            // task, and an unbounded LinkedBlockingQueue does not refuse one.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            // Idle core threads also exit after 10 seconds, so the pool can shrink to no threads.
            pool.allowCoreThreadTimeOut(true);
            poolExecutor = pool;
        } else {
            poolExecutor = Executors.newCachedThreadPool();
        }
        serialExecutor = Executors.newSingleThreadExecutor();
    }
}
