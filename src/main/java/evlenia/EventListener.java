package evlenia;

import android.os.Bundle;

/** Listener that EventHub2 keeps per event name and calls with the event and its parameters. */
public interface EventListener {
    void onEvent(String event, Bundle params);
}
