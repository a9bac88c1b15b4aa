package evlenia;

/** Glide's LifecycleListener: told when the page that owns a target starts, stops or goes away. */
public interface TargetLifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
