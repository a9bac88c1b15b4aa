package com.google.android.gms.ads.admanager;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerInterstitialAd extends InterstitialAd {
    private AdManagerInterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        deliver(callback, new AdManagerInterstitialAd(adUnitId));
    }
}
