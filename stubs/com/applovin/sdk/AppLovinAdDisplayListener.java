package com.applovin.sdk;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
    void adHidden(AppLovinAd ad);
}
