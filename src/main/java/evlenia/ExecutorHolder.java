package evlenia;

import java.util.concurrent.ExecutorService;

/** The executor the SDK-side background work runs on (ExecutorConfig.setExecutor replaces it). */
public class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public volatile ExecutorService executor = ThreadPools2.poolExecutor;

    public static ExecutorService getExecutor() {
        return INSTANCE.executor;
    }
}
