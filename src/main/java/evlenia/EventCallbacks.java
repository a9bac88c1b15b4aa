package evlenia;

import java.util.Map;

/** Listener of the multi-process store: a site's values after another process changed them (CacheSyncReceiver, EventHandler). */
public final class EventCallbacks {
    public interface Listener {
        void onEvent(String name, Map<String, String> params);
    }
}
