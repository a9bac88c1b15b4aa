package evlenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ActionBroadcastReceiver extends BroadcastReceiver {
    public static interface ActionListener {
        void onBroadcast(Context context, Intent intent);
    }

    public List<String>  actions   = new ArrayList<>();
    public Map<ActionListener, List<String>>
            listeners = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        try {
            List<ActionListener> findListeners = findListeners(intent.getAction());
            if (findListeners != null) {
                for (ActionListener l : findListeners) {
                    l.onBroadcast(context, intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerActions() {
        actions.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        actions.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        actions.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        actions.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        // Register Receiver
        IntentFilter it = new IntentFilter();
        it.setPriority(Integer.MAX_VALUE);
        for (String action : actions) {
            it.addAction(action);
        }
        AppEnvironment.getContext().registerReceiver(this, it);
    }

    public final void validateActions(List<String> actions) {
        if (actions == null || actions.size() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        for (String action : actions) {
            if (!this.actions.contains(action)) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[] {  }, new byte[] {  }) + action);
            }
        }
    }

    public final List<ActionListener> findListeners(String action) {
        List<ActionListener> findListeners = null;
        try {
            Iterator<Entry<ActionListener, List<String>>> it = listeners.entrySet().iterator();
            while (it.hasNext()) {
                Entry<ActionListener, List<String>> next = it.next();
                List<String> as   = next.getValue();
                ActionListener al = next.getKey();
                if (as.contains(action)) {
                    if (findListeners == null) {
                        findListeners = new ArrayList<>();
                    }
                    findListeners.add(al);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return findListeners;
    }

    public void addListener(List<String> actions, ActionListener listener) {
        validateActions(actions);
        listeners.put(listener, actions);
    }

    public void removeListener(ActionListener listener) {
        listeners.remove(listener);
    }
}
