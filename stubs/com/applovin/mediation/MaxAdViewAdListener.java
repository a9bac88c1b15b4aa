package com.applovin.mediation;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);
    void onAdCollapsed(MaxAd ad);
}
