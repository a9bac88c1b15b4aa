package evlenia;

import android.app.Activity;

/**
 * A network provider of one ad format (rewarded, interstitial, banner, video...) behind a RewardedAd:
 * it loads one ad for its unit, reports to its load listener, and shows the ad reporting to its ad
 * listener. InterstitialLoader3, AdManager3 and the other providers implement it.
 */
public interface AdAdapter {
    void setLoadListener(AdLoadListener listener);

    void setAdListener(AdListener listener);

    void loadAd(RequestConfig request);

    void show(Activity activity);

    void setPlacement(String placement);

    String getAdapterName();

    AdInfo getAdType();
}
