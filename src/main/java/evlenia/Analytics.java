package evlenia;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * The one sink of the app's events: every logging entry point (EventLogger, EventTracker, the
 * pair/triple helpers below) ends in logEvent(String, Bundle).
 */
public class Analytics {
    public static final String TAG = Analytics.class.getSimpleName();
    public static final Analytics instance = new Analytics();
    public Application application;
    /** Upload loggers of the event log and the error log (LogUploadTask); none is set up in this copy. */
    public EntryLogger eventLogger;
    public EntryLogger errorLogger;
    public static final Holder holder = new Holder();
    public final BrowsingTimer timer = new BrowsingTimer();
    /** The deferred start-up's parts (DeferredStartupTask): the start's screen name and session, and a second named-task timer. */
    public final EventLogger4.Tracker logger = EventLogger4.getClient().getTracker();
    public final EventLogger4.Tracker session = logger;
    public final BrowsingTimer handler = new BrowsingTimer();
    public final Hub hub = new Hub();
    public int flags;
    /** Set once init has run: the heartbeat report (AnalyticsScheduler) runs only then. */
    public boolean enabled;
    /** Fill the heartbeat report's extra values; none is registered in this copy. */
    public final java.util.List<ReportParams.Provider> providers = new java.util.ArrayList<>();
    public AnalyticsScheduler scheduler;
    /** The collector's address (the setting analytics.collector.url) and the batched upload of every logged event; set by init. */
    public ValueCache cache;
    public BatchingDispatcher dispatcher;

    public static final class Holder {
        public final Analytics instance = Analytics.instance;
    }

    public interface EntryLogger {
        void log(browser.log.model.LogEntry entry);
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        enabled = true;
        scheduler = AnalyticsScheduler.create();
        scheduler.scheduleReport();
        cache = new ValueCache(new SourceImpl("collector", 0));
        dispatcher = new EventUploadDispatcher();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new DeferredStartupTask(this));
    }

    /** The start-up broadcasts (BroadcastActions): each runs the timer's task of its action's name. */
    public class Receiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            timer.run(intent.getAction());
        }
    }

    /** The app's foreground (2097152) / background (2048) state, set by ActivityLifecycleTracker. */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Told when the last screen stops; nothing listens to it in this copy. */
    public static class Hub {
        public void onAppBackground() {
        }
    }

    public static void logEvent(String name, Bundle params) {
        Log.d(TAG, name + " " + params);
        if (instance.dispatcher != null) {
            instance.dispatcher.enqueueEvent(new tracking.event.model.TrackEvent(name, params));
        }
    }

    public static void logEvent(String name) {
        logEvent(name, new Bundle());
    }

    public static void send(String name, String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        logEvent(name, bundle);
    }

    public static void logEvent(String name, String value) { send(name, "value", value); }
    public static void logClick(String name) { send(name, "action", "click"); }
    public static void logShow(String name) { send(name, "action", "show"); }
    public static void logScreen(String name) { send(name, "action", "screen"); }
    public static void reportClick(String name) { logClick(name); }
    public static void reportShow(String name) { logShow(name); }
    public static void trackEvent(String name) { logEvent(name); }
    public static void trackPage(String name) { logScreen(name); }
    public static void trackDialogAction(String name) { logEvent(name); }
    public static void logEventWithParam(String name, String value) { logEvent(name, value); }
    public static void logValue(String name, String value) { logEvent(name, value); }
    public static void logPair(String name, String value) { logEvent(name, value); }
    public static void logPairA(String name, String value) { logEvent(name, value); }
    public static void logPairC(String name, String value) { logEvent(name, value); }
    public static void logPairD(String name, String value) { logEvent(name, value); }
    public static void logPairE(String name, String value) { logEvent(name, value); }
    public static void logStringPair(String name, String value) { logEvent(name, value); }
    public static void logSource(String name, String source) { send(name, "source", source); }
    public static void trackSource(String name, String source) { logSource(name, source); }
    public static void trackNotificationClick(String name, String source) { logSource(name, source); }
    public static void trackAdState(String name, String state) { logEvent(name, state); }
    public static void trackPermissionGranted(String name, String value) { logEvent(name, value); }
    public static void trackScanDuration(String name, String value) { logEvent(name, value); }
    public static void logTripleA(String name, String type, String value) { send(name, "type", type, "value", value); }
    public static void logTripleC(String name, String type, String value) { logTripleA(name, type, value); }
    public static void logTripleE(String name, String type, String value) { logTripleA(name, type, value); }
    public static void logTripleJ(String name, String type, String value) { logTripleA(name, type, value); }
    public static void logTripleM(String name, String type, String value) { logTripleA(name, type, value); }
    public static void logTripleDefaultC(String name, String type, String value) { logTripleA(name, type, value); }
    public static void logTripleLong(String name, String type, String key, long value) { send(name, "type", type, key, String.valueOf(value)); }
}
