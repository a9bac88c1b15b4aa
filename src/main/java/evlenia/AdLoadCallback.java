package evlenia;

/**
 * Load result of one ad placement, handed to the screens that wait for an ad (InterstitialAdManager
 * calls onLoaded / onFailedToLoad with the placement id). Both hooks are empty by default.
 */
public abstract class AdLoadCallback {

    public void onLoaded(String placementId) {}

    public void onFailedToLoad(String placementId) {}
}
