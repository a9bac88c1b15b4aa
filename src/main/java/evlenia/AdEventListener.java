package evlenia;

/**
 * Event listener for ads.
 */
public interface AdEventListener extends BaseAdListener {

  /**
   * Called when an impression occurs on the ad.
   */
  void onAdImpression();

  /**
   * Called when an ad is skipped.
   */
  void onAdSkipped();

  /**
   * Called when an ad is failed to be shown.
   */
  void onAdFailedToShow(int errorCode, String message);

  /**
   * Called when an ad leaves the application.
   */
  void onAdLeftApplication();
}
