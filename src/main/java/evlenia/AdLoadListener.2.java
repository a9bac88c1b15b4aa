/*
 * Callback for ad loading: success, or failure with an AdError.
 */
package evlenia;

public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);
}
