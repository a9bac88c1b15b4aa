package evlenia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor the SDK-side background work runs on (ExecutorConfig.setExecutor replaces it): a cached
 * pool, as ThreadPools2.poolExecutor is without its system property (whose static start fails while the
 * property's name is a hidden string, "" in this copy).
 */
public class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public volatile ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return INSTANCE.executor;
    }
}
