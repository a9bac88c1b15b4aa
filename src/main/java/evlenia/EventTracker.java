/*
 * Static and instance entry points that record analytics events, most of them forwarding their
 * arguments to Analytics. sendReport builds a Bundle from an id, a prompt-dependent string and a
 * long. It adds three more strings only for one particular id, then hands the bundle to
 * sendBundle. sendBundle passes it to the shared logger only while EventLogger reports tracking as
 * enabled. Instances carry a tag, which log(int, Bundle) uses as the event name and sendSync
 * parses as a start time in milliseconds.
 */
package evlenia;

import android.os.Bundle;

public class EventTracker {

    /**
     * Created once when the class loads and shared by every sendBundle call.
     */
    public static EventLogger logger = EventLogger.createLogger(StringCodec.decode(new byte[]{}, new byte[]{}));

    public static void sendReport(String id, String module, String reason, String result, long extra) {
        Bundle event = new Bundle();
        event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), id);
        // The stored value is picked from two decoded strings by PromptHelper.shouldPrompt() at
        // the moment of the call.
        event.putString(StringCodec.decode(new byte[]{}, new byte[]{}),
                PromptHelper.shouldPrompt() ? StringCodec.decode(new byte[]{}, new byte[]{})
                : StringCodec.decode(new byte[]{}, new byte[]{}));
        event.putLong(StringCodec.decode(new byte[]{}, new byte[]{}), extra);
        // module, reason and result are added only when id equals one decoded constant; for any
        // other id they are dropped.
        if (StringCodec.decode(new byte[]{}, new byte[]{}).equals(id)) {
            event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), module);
            event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), reason);
            event.putString(StringCodec.decode(new byte[]{}, new byte[]{}), result);
        }
        sendBundle(event);
    }

    public static void sendBundle(Bundle bundle) {
        // While tracking is off the bundle is discarded, not queued for later.
        if (!EventLogger.isTrackingEnabled()) {
            return;
        }
        logger.logEvent(84059509, bundle);
    }

    public static void logSingle(String name) { Analytics.logEvent(name); }
    public static void logPairC(String name, String value) { Analytics.logPairC(name, value); }
    public static void logPairK(String name, String value) { Analytics.logEvent(name, value); }
    public static void logTripleDefaultC(String name, String type, String value) { Analytics.logTripleDefaultC(name, type, value); }
    public static void logTripleLong(String name, String type, String key, long value) { Analytics.logTripleLong(name, type, key, value); }
    /**
     * The shared instance has a null tag, so sendSync on it throws while parsing, and log(int,
     * Bundle) on it logs under a null name.
     */
    public static final EventTracker instance = new EventTracker();
    public static EventTracker getInstance() { return instance; }
    public void track(String name) { Analytics.logEvent(name); }

    // entry points other screens call; all end in Analytics, the one sink
    public final String tag;

    public EventTracker() { this(null); }
    public EventTracker(String tag) { this.tag = tag; }
    public static EventTracker create(String tag) { return new EventTracker(tag); }
    public static EventTracker forName(String tag) { return create(tag); }
    public void log(String name, Bundle bundle) { Analytics.logEvent(name, bundle); }
    public void logEvent(String name, Bundle bundle) { Analytics.logEvent(name, bundle); }
    /** The visit timed by this tracker (its tag is the visit's start time): answers its length in ms under "duration". */
    public Bundle sendSync(Bundle bundle) {
        Bundle result = new Bundle();
        // Long.parseLong throws NumberFormatException for a null or non-numeric tag. With tag
        // "1000" and a current time of 1500, duration is 500. The incoming bundle is not read.
        result.putLong("duration", System.currentTimeMillis() - Long.parseLong(tag));
        return result;
    }
    /**
     * Writes "code" into the caller's bundle before logging it under the tag, so the caller sees
     * the change; send is the same call.
     */
    public void log(int code, Bundle bundle) { bundle.putInt("code", code); Analytics.logEvent(tag, bundle); }
    public void send(int code, Bundle bundle) { log(code, bundle); }

    public static void trackEvent(String name) { Analytics.logEvent(name); }
    public static void logClick(String name) { Analytics.logClick(name); }
    public static void logShown(String name) { Analytics.logShow(name); }
    public static void logPage(String name) { Analytics.logScreen(name); }
    public static void logResult(String name) { Analytics.logEvent(name); }
    public static void trackMilestone(String name) { Analytics.logEvent(name); }
    public static void logEvent(String name, String value) { Analytics.logValue(name, value); }
    public static void logInterstitial(String name, String value) { Analytics.logValue(name, value); }
    public static void trackExtra(String name, String value) { Analytics.logValue(name, value); }
    public static void track(String name, String value) { Analytics.logValue(name, value); }
    public static void trackStart(String name, String type) { Analytics.send(name, "type", type); }
    /**
     * The int is sent as its decimal string under the fixed key "value"; trackStart uses the fixed
     * key "type" in the same way.
     */
    public static void trackValue(String name, int value) { Analytics.send(name, "value", String.valueOf(value)); }
    public static void trackResult(String name, String type, String value) { Analytics.logTripleA(name, type, value); }
    public static void trackLoadFinished(String name, String type, String value) { Analytics.logTripleA(name, type, value); }
    public static void trackLoadFinishedAt(String name, String type, String key, int value) { Analytics.logTripleLong(name, type, key, value); }
    /**
     * Each value is paired with a fixed key: "source", "offset" and "retry".
     */
    public static void logTask(String name, String source, String offset, String retry) { Analytics.send(name, "source", source, "offset", offset, "retry", retry); }
}
