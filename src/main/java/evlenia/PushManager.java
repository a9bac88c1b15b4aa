package evlenia;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The push client's entry (PushDispatcher.subscribe): its dispatcher keeps the listeners of arriving messages. */
public final class PushManager {
    public static final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final List<PushDispatcher.MessageListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(PushDispatcher.MessageListener listener) {
            listeners.add(listener);
        }
    }
}
