/*
 * Reacts to an event only when its parameter map holds the checked key, then resets ContextHelper
 * before refreshing HomeManager.
 */
package evlenia;

import android.annotation.SuppressLint;

import java.util.Map;

public class EventHandler implements EventCallbacks.Listener {
    @SuppressLint("LongLogTag")
    @Override
    public void onEvent(String name, Map<String, String> params) {
        // params must be non-null, or containsKey throws.
        if (params.containsKey("")) {
            ContextHelper.reset();
            HomeManager.refresh();
        }
    }

    public EventHandler(HandlerOwner owner) {}
}
