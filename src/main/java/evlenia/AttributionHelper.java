package evlenia;

/** Whether Adjust was started, and the listener waiting for that (InstallTracker.setListener). */
public class AttributionHelper {
    public static volatile boolean ready;
    public static Browser.Callback2 pendingCallback;

    /** True once Adjust attributed the install to a tracker other than the hidden one (AdjustInitializer stores 1 for it). */
    public static boolean hasNetworkAttribution() {
        return PreferenceStore3.getLongPref(AdjustInitializer.ATTRIBUTION_KEY, -1L) == 0L;
    }

    public static void requestAttribution(Browser.Callback2 callback) {
        if (ready) {
            callback.onResult(hasNetworkAttribution());
        } else {
            pendingCallback = callback;
        }
    }
}
