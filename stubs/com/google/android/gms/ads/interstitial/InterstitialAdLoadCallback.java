package com.google.android.gms.ads.interstitial;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
