package evlenia;

/**
 * A loaded full-screen ad as the ad cache (PrefetchManager2, AdEngine) keeps it: its unit, the
 * placement it is shown for, the listener of the show and whether it was shown already.
 */
public abstract class CachedAd {
    public final String placementId;
    public String placement;
    public String adId;
    public boolean shown;
    public AdInteractionListener callback;
    public final AdResponse response = new AdResponse();

    public CachedAd(String placementId) {
        this.placementId = placementId;
    }

    public String getUnitId() {
        return placementId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /** The response this ad was loaded with (its time is when the ad came in). */
    public AdResponse getResponse() {
        return response;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void setAdListener(AdInteractionListener callback) {
        this.callback = callback;
    }

    public boolean isAvailable() {
        return !shown;
    }

    public boolean wasShown() {
        return shown;
    }

    public abstract void showAd();

    public void destroy() {
        callback = null;
    }
}
