package com.applovin.mediation;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
    default void onRewardedVideoStarted(MaxAd ad) {}
    default void onRewardedVideoCompleted(MaxAd ad) {}
}
