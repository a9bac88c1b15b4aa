package evlenia;

import android.os.Bundle;

/** The session tracker's analytics client (ActivityLifecycleTracker): numbered events go to the one sink. */
public final class EventLogger4 {
    public static final EventLogger4 client = new EventLogger4();
    public final Tracker tracker = new Tracker();

    public static EventLogger4 getClient() {
        return client;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void log(int code, Bundle bundle) {
        EventTracker.getInstance().log(code, bundle);
    }

    /** Keeps the current session id (the start time of the last screen) and times each screen visit. */
    public static final class Tracker {
        public String sessionId;
        public String screenName;

        /** The deferred start-up (DeferredStartupTask) names the start's screen. */
        public void setScreenName(String screenName) {
            this.screenName = screenName;
        }

        /** Opens the process's session when no screen has opened one yet (same id form as ActivityLifecycleTracker's). */
        public void start() {
            if (sessionId == null) {
                sessionId = "" + System.currentTimeMillis();
            }
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public EventTracker getEventTracker(String startTime) {
            return EventTracker.create(startTime);
        }
    }
}
