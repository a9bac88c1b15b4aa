package com.vungle.ads;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public enum BannerAdSize {
    BANNER, BANNER_SHORT, BANNER_LEADERBOARD, VUNGLE_MREC
}
