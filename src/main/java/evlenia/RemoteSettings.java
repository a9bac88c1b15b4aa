package evlenia;

/**
 * The ad SDK's remote switches that BrowserApp reads. Nothing is fetched into them here: each
 * keeps its default (no forced init, network type 0, no launch notice).
 */
public class RemoteSettings {
    public static volatile RemoteSettings instance;
    public boolean initForced;
    public int networkType;
    public boolean launchNotifyEnabled;
    public boolean launchNotifyDisabled;

    public static synchronized RemoteSettings getInstance() {
        if (instance == null) instance = new RemoteSettings();
        return instance;
    }

    public boolean isInitForced() {
        return initForced;
    }

    public int getNetworkType() {
        return networkType;
    }

    public boolean isLaunchNotifyEnabled() {
        return launchNotifyEnabled;
    }

    public boolean isLaunchNotifyDisabled() {
        return launchNotifyDisabled;
    }

    public String getUserAgent() {
        return DeviceInfo.instance.getUserAgent();
    }
}
