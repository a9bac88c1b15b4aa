package com.applovin.sdk;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);
    void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched);
}
