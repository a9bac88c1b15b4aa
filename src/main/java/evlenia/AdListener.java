package evlenia;

/**
 * The show-side events of a provider's ad (AdAdapter.setAdListener). The events that only some
 * providers send are empty by default.
 */
public interface AdListener {
    void onAdFailed(NamedValue2 error);

    void onAdShown(AdContainer2 ad);

    void onAdImpression(AdContainer2 ad);

    void onAdDismissed(AdContainer2 ad);

    void onVideoMuted(AdContainer2 ad, boolean isMuted);

    void onUserEarnedReward(AdContainer2 ad);

    void onAdCompleted(AdContainer2 ad);

    void onAdExpired(AdContainer2 ad);

    default void onAdClicked(AdContainer2 ad) {
    }

    default void onAdOpened(AdContainer2 ad) {
    }

    default void onAdLeftApp(AdContainer2 ad) {
    }

    default void onAdRefreshed(AdContainer2 ad) {
    }

    default void onAdReady(AdContainer2 ad) {
    }
}
