/*
 * Builds analytics events as Android Bundles and sends them through one shared EventTracker under
 * a fixed event id. Each public log method fills a Bundle with decoded keys and its own values,
 * then passes it to logEvent. logEvent drops the event when a subscription is required and
 * EventLogger reports tracking as disabled. logTiming applies that check only when the rule id
 * differs from the decoded constant; every other log method always applies it.
 */
package evlenia;

import android.os.Bundle;
import android.text.TextUtils;

public class EventLogger2 {

    public static EventTracker tracker;

    static {
        // The tracker is created once, when the class is first loaded, so every log call shares
        // the same instance.
        tracker = EventTracker.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logTiming(Crypto installInfo, CacheEntry2 profileProperties, long currentTime) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), installInfo.name);
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), profileProperties.ruleId);
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), profileProperties.ruleName);
        params.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), installInfo.startTime);
        // A start time of zero or less yields a duration of zero; for example, start 1000 and
        // current 4500 give 3500.
        long duration = installInfo.startTime > 0L ? currentTime - installInfo.startTime : 0L;
        params.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        // Events carrying the default rule id are sent even when tracking is disabled.
        logEvent(params, isNotDefault(profileProperties.ruleId));
    }

    /**
     * The event id sent with the Bundle is the same for every call, so the Bundle contents are
     * what tell events apart.
     */
    public static final void logEvent(Bundle params, boolean requireSubscription) {
        if (requireSubscription && !EventLogger.isTrackingEnabled()) {
            return;
        }
        tracker.send(84045941, params);
    }

    public static boolean isNotDefault(String ruleId) {
        // TextUtils.equals accepts null, so a null ruleId is compared without throwing.
        return !TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), ruleId);
    }

    public static void logAction(EventType eventType) {
        // A null type sends nothing.
        if (eventType == null) return;
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType.name());
        logEvent(params, true);
    }

    public static void logStatus(EventType type, int value) {
        if (type == null) return;
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The foreground flag picks one of two decoded values for the same key.
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type.foreground ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type.name());
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        logEvent(params, true);
    }

    public static void logActionWithCounts(EventType type, String actionId, int index, int totalItems) {
        if (type == null) return;
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type.foreground ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null actionId leaves that key out, but the event is still sent with its counts.
        if (actionId != null)
            params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
        params.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), totalItems);
        logEvent(params, true);
    }

    public static void logInfo(String message) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty message is left out, but the event is still sent.
        if (!TextUtils.isEmpty(message))
            params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        logEvent(params, true);
    }
}
