package evlenia;

/** A provider of a RewardedAd for its own format (see RewardedAdController), without a reward. */
public final class VideoAdapter extends RewardedAdController {
    public VideoAdapter(String placementId) {
        super(placementId, false);
    }
}
