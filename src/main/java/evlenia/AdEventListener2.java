package evlenia;

/**
 * The events of a full-screen ad while it is attached to its activity (ActivityBoundAdapter.attach):
 * ready, started, shown, hidden, focus changes, an error, stopped. AdSessionTracker turns them into the
 * app's AdEventListener calls and the ad's event reports.
 */
public interface AdEventListener2 {
    void onReady();

    void onStart();

    void onShown();

    void onHidden();

    void onFocusChanged(boolean hasWindowFocus);

    void onError(String code, String reason);

    void onStop();
}
