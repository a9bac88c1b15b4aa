package evlenia;

/**
 * Event listener for ads.
 */
public interface AdEventListener extends BaseAdListener {

  /**
   * Called when an impression occurs on the ad.
   */
  default void onAdImpression() {
  }

  /**
   * Called when an ad is skipped.
   */
  default void onAdSkipped() {
  }

  /**
   * Called when an ad is failed to be shown.
   */
  default void onAdFailedToShow(int errorCode, String message) {
  }

  /**
   * Called when an ad leaves the application.
   */
  default void onAdLeftApplication() {
  }
}
