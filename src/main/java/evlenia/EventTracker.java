package evlenia;

import android.os.Bundle;

public class EventTracker {

    public static EventLogger logger = EventLogger.createLogger(StringCodec.decode(new byte[]{}, new byte[]{}));

    public static void sendReport(String id, String module, String reason, String result, long extra) {
        Bundle event = new Bundle();
        event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), id);
        event.putString(StringCodec.decode(new byte[]{}, new byte[]{}),
                PromptHelper.shouldPrompt() ? StringCodec.decode(new byte[]{}, new byte[]{})
                : StringCodec.decode(new byte[]{}, new byte[]{}));
        event.putLong(StringCodec.decode(new byte[]{}, new byte[]{}), extra);
        if (StringCodec.decode(new byte[]{}, new byte[]{}).equals(id)) {
            event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), module);
            event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), reason);
            event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), result);
        }
        sendBundle(event);
    }

    public static void sendBundle(Bundle bundle) {
        if (!Config.isEnabled()) {
            return;
        }
        logger.logEvent(84059509, bundle);
    }

    public static void logSingle(String name) { Analytics.logEvent(name); }
    public static void logPairC(String name, String value) { Analytics.logPairC(name, value); }
    public static void logPairK(String name, String value) { Analytics.logEvent(name, value); }
    public static void logTripleDefaultC(String name, String type, String value) { Analytics.logTripleDefaultC(name, type, value); }
    public static void logTripleLong(String name, String type, String key, long value) { Analytics.logTripleLong(name, type, key, value); }
    public static final EventTracker instance = new EventTracker();
    public static EventTracker getInstance() { return instance; }
    public void track(String name) { Analytics.logEvent(name); }
}
