package evlenia;

import android.os.Bundle;

public class AnalyticsLogger {
    public static EventLogger logger = EventLogger.createLogger("");

    public static void logEvent(String eventName, Bundle params, boolean extended) {
        // Extended events need the extended flag; others need the general flag
        if (extended) {
            if (AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 0) return;
        } else if (!EventLogger.isTrackingEnabled()) return;
        logger.log(eventName, params);
    }
}
