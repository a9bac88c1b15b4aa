package evlenia;

import android.util.Log;

/** The diagnostic logger BatteryState reports to: errors go to the Android log. */
public final class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void error(String message, Throwable throwable) {
        Log.e("Logger", message, throwable);
    }
}
