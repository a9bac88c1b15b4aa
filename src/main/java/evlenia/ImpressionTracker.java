package evlenia;

/**
 * Sends the impression event of an ad.
 */
public final class ImpressionTracker {
    public final Ad2 ad;

    /**
     * Constructs a new instance of {@code ImpressionTracker}.
     *
     * @param ad the ad whose impression is tracked.
     */
    public ImpressionTracker(final Ad2 ad) {
        this.ad = ad;
    }

    /**
     * Tracks the impression. Loads the ad first if it is not ready; the
     * event can only be sent once.
     */
    public final void sendImpression() {
        AdValidator.validateAd(ad);
        AdValidator.validateActive(ad);
        if (!ad.isReady()) {
            try {
                ad.load();
            } catch (final Exception ignored) { }
        }
        if (ad.isReady()) {
            if (ad.impressionSent) {
                throw new IllegalStateException(
                        "Impression event can only be sent once");
            } else {
                final AdInfo3 adInfo = ad.adInfo;
                Analytics3.getInstance().publishEvent(
                        adInfo.toPayload(),
                        "publishImpressionEvent"
                );
                ad.impressionSent = true;
            }
        }
    }
}
