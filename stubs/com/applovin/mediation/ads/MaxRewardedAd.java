package com.applovin.mediation.ads;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public class MaxRewardedAd {
}
