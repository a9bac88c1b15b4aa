package evlenia;

import java.util.UUID;

/**
 * The strategy layer's switches: secondaryFlag (strategies, init sources and bids read from the
 * local config files instead of the server), cacheDisabled (answers not kept in Prefs), and the
 * config tags the strategy reports carry.
 */
public final class DeviceInfoProvider2 {
    public static final DeviceInfoProvider2 INSTANCE = new DeviceInfoProvider2();
    public volatile boolean secondaryFlag;
    public volatile boolean cacheDisabled;
    public volatile String strategyTag = "";
    public volatile String biddingTag = "";
    public volatile String initTag = "";

    public static DeviceInfoProvider2 getInstance() {
        return INSTANCE;
    }

    public boolean isSecondaryFlagSet() {
        return secondaryFlag;
    }

    public boolean isCacheDisabled() {
        return cacheDisabled;
    }

    public String generateRandomId() {
        return UUID.randomUUID().toString();
    }

    public String getStrategyTag() {
        return strategyTag;
    }

    public String getBiddingTag() {
        return biddingTag;
    }

    public String getInitTag() {
        return initTag;
    }
}
