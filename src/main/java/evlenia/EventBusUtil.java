package evlenia;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The screens that listen for app events; a screen leaves the set when it closes.
 */
public final class EventBusUtil {
    public static final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
