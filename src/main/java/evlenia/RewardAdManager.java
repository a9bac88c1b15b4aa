package evlenia;

/** The rewarded slot of the AI video summary, handed on to the interstitial ad manager. */
public final class RewardAdManager {
    public static final RewardAdManager instance = new RewardAdManager();

    public boolean hasPendingAd(String placementId) {
        return InterstitialAdManager.getInstance().isReadyToShow(placementId);
    }

    // Drops the held ad of this placement once its reward is taken.
    public void consumeAd(String placementId) {
        CachedAd ad = InterstitialAdManager.getInstance().getCachedAd(placementId);
        if (ad != null) {
            InterstitialAdManager.getInstance().destroyAd(placementId, ad);
        }
    }

    public void loadAdWithCallbacks(String placementId, long timeoutMs, ForecastCallbacks callbacks) {
        InterstitialAdManager.getInstance().showAdWithTimeout(placementId, true, timeoutMs, callbacks);
    }
}
