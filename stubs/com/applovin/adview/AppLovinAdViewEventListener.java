package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface AppLovinAdViewEventListener {
    void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView view);
    void adClosedFullscreen(AppLovinAd ad, AppLovinAdView view);
    void adLeftApplication(AppLovinAd ad, AppLovinAdView view);
    void adFailedToDisplay(AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code);
}
