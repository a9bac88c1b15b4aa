package evlenia;

import java.util.HashMap;
import java.util.HashSet;

/** The listeners of the multi-process store's changes by site name (CacheSyncReceiver tells them the merged values). */
public final class EventBroadcaster {
    public static final HashMap<String, HashSet<EventCallbacks.Listener>> listenersByName = new HashMap<>();
}
