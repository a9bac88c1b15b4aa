/*
 * Contract for receiving resume, pause, stop and destroy lifecycle events.
 */
package evlenia;

public interface LifecycleCallbacks {
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
