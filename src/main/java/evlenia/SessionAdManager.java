package evlenia;

/** The placement the ad settings name for the session (AdConsentHelper): ready once one is set. */
public class SessionAdManager {
    public static final SessionAdManager instance = new SessionAdManager();
    public volatile String placementId;

    public static SessionAdManager getInstance() {
        return instance;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public boolean isReady() {
        return placementId != null && !placementId.isEmpty();
    }
}
