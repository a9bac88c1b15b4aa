package evlenia;

/** The push client's state (PushDispatcher): the module whose messages this app takes, and the events' logger. */
public final class Tracker {
    public static final Tracker instance = new Tracker();
    /** The module of this app's messages (a message's "module"); nothing in the code sets another. */
    public int state;

    public static Tracker getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public static EventTracker getLogger() {
        return EventTracker.getInstance();
    }
}
