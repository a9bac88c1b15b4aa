/*
 * Fans system broadcasts out to a static list of listeners, guarded by synchronizing on the list
 * itself. Each listener is stored once, and register() installs a single receiver for the given
 * actions. Every received intent is passed to the listeners in the order they were added.
 */
package evlenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventReceiver extends BroadcastReceiver {
    public static final ArrayList<EventListener> listeners = new ArrayList<>();
    public static boolean registered = false;

    public interface EventListener {
        void onEvent(Context context, Intent intent);
    }

    public static void addListener(EventListener eventListener) {
        synchronized (listeners) {
            if (!listeners.contains(eventListener)) {
                listeners.add(eventListener);
            }
        }
    }


    public static void register(List<String> list) {
        if (list.isEmpty()) {
            return;
        }
        if (!AppEnvironment.isReady()) {
            return;
        }
        // Registration happens at most once: later calls, even with other actions, are ignored.
        // The flag is set before registering, so an exception swallowed below leaves it set and no
        // new attempt is made.
        if (registered) {
            return;
        }
        registered = true;

        IntentFilter intentFilter = new IntentFilter();
        for (String str : list) {
            intentFilter.addAction(str);
        }

        try {
            AppEnvironment.getContext().registerReceiver(new EventReceiver(), intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Dispatch holds the list lock, so addListener from another thread waits until every
        // listener has run.
        synchronized (listeners) {
            Iterator<EventListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onEvent(context, intent);
            }
        }
    }
}
