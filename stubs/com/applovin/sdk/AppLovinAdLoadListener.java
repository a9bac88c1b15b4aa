package com.applovin.sdk;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);
    void failedToReceiveAd(int errorCode);
}
