/*
 * A five-level sink for log messages. createDefault returns one that sends each level to the
 * matching android.util.Log call under the tag AppLogger.
 */
package evlenia;

import android.util.Log;

/** Where AppLogger's lines go; the default one writes to the Android log. */
public interface LogPrinter {
    void verbose(String message);

    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    /**
     * Each call builds a new instance, but the instance holds no state, so any one of them behaves
     * the same and can be shared.
     */
    static LogPrinter createDefault() {
        return new LogPrinter() {
            public void verbose(String message) {
                Log.v("AppLogger", message);
            }

            public void debug(String message) {
                Log.d("AppLogger", message);
            }

            public void info(String message) {
                Log.i("AppLogger", message);
            }

            public void warn(String message) {
                Log.w("AppLogger", message);
            }

            public void error(String message) {
                Log.e("AppLogger", message);
            }
        };
    }
}
