package evlenia;

/**
 * The attribution tokens the ad settings give (session, revenue, install) and the ad units the ad
 * configs name (AdConsentHelper, AdEngine append them to trackedEvents).
 */
public class TrackingConfig {
    public static final TrackingConfig instance = new TrackingConfig();
    public volatile String sessionToken;
    public volatile String trackedEvents;
    public volatile String revenueToken;
    public volatile String summary;
    public volatile String installToken;

    public static TrackingConfig getInstance() {
        return instance;
    }

    /** Called when the ad configs are reloaded; the values stay: nothing outside holds them here. */
    public void flush() {
    }
}
