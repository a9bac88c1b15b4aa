package evlenia;

/**
 * The static facade the analytics/attribution code calls: remote-config values (RemoteConfigManager),
 * the start duration and the attribution callback type (InstallTracker.setListener).
 */
public class Browser {
    public interface Callback2 {
        void onResult(boolean attributed);
    }

    public static int getIntSetting(String key, int fallback) {
        return (int) RemoteConfigManager.getInstance().getLongValue(key, fallback);
    }

    public static int readInt(String key, int fallback) {
        return getIntSetting(key, fallback);
    }

    public static String getSetting(String key, String fallback) {
        return RemoteConfigManager.getInstance().getString(key, fallback);
    }

    public static boolean isReady() {
        return RemoteConfigManager.getInstance().fetched;
    }

    /** How long the app's start took (StartupIdleHandler), -1 while not measured. */
    public static long getLaunchTime() {
        return StartupIdleHandler.startDuration == 0 ? -1 : StartupIdleHandler.startDuration;
    }
}
