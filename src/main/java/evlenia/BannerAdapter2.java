package evlenia;

/** A provider of a RewardedAd for its own format (see RewardedAdController), without a reward. */
public final class BannerAdapter2 extends RewardedAdController {
    public BannerAdapter2(String placementId) {
        super(placementId, false);
    }
}
