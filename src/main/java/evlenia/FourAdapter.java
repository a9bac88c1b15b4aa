package evlenia;

/** A provider of a RewardedAd for its own format (see RewardedAdController), without a reward. */
public final class FourAdapter extends RewardedAdController {
    public FourAdapter(String placementId) {
        super(placementId, false);
    }
}
