package evlenia;

import android.os.Bundle;

public class AnalyticsLogger {
    public static EventTracker logger = EventTracker.create("");

    public static void logEvent(String eventName, Bundle params, boolean extended) {
        // Extended events need the extended flag; others need the general flag
        if (extended) {
            if (!Config.isExtendedEnabled()) return;
        } else if (!Config.isEnabled()) return;
        logger.log(eventName, params);
    }
}
