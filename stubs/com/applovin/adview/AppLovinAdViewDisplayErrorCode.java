package com.applovin.adview;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
