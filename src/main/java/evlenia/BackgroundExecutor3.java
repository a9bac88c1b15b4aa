/*
 * Holds one process-wide single-thread executor, so submitted tasks run one at a time in
 * submission order.
 */
package evlenia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for ProgressScanner's readings. */
public final class BackgroundExecutor3 {
    public static final ExecutorService instance = Executors.newSingleThreadExecutor();

    public static ExecutorService getInstance() {
        return instance;
    }
}
