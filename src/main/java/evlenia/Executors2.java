package evlenia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The analytics work queue: log uploads (EventLogger3 drops events once 1023 wait in it), batch
 * uploads (BatchingDispatcher) and heartbeat reports (AnalyticsScheduler) run on it one at a time.
 */
public final class Executors2 {
    public static final ExecutorService executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
}
