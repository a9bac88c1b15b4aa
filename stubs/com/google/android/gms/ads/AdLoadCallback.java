package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
