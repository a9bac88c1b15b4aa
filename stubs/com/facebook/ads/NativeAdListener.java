package com.facebook.ads;

// Stand-in for the Meta Audience Network SDK (not rebuilt): only the members this app calls.
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
