package com.vungle.ads;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public interface BaseAdListener {
    void onAdLoaded(BaseAd baseAd);
    void onAdStart(BaseAd baseAd);
    void onAdImpression(BaseAd baseAd);
    void onAdEnd(BaseAd baseAd);
    void onAdClicked(BaseAd baseAd);
    void onAdLeftApplication(BaseAd baseAd);
    void onAdFailedToLoad(BaseAd baseAd, VungleError error);
    void onAdFailedToPlay(BaseAd baseAd, VungleError error);
}
