package com.applovin.mediation;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
