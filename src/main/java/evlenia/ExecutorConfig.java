/*
 * Holds static string settings and the hook that swaps the shared executor kept in ExecutorHolder.
 */
package evlenia;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class ExecutorConfig {
    public static final String key = new String(StringDecoder.decode(new byte[] {}, new byte[] {}));
    public static String cachedValue = null;
    public static String cachedName = "";

    public static void setExecutor(ExecutorService executor) {
        ExecutorHolder holder = ExecutorHolder.INSTANCE;
        // Throws NullPointerException if the holder singleton is missing, before the executor is
        // checked.
        Objects.requireNonNull(holder);
        // only a live executor replaces the current one
        if (executor != null && !executor.isShutdown()) {
            holder.executor = executor;
        }
    }

    public static String joinWithPrefix(String str, String key) {
        return TextUtil.concat(StringDecoder.decode(new byte[] {}, new byte[] {}), str, key);
    }
}
