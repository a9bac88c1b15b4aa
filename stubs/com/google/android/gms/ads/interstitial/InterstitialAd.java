package com.google.android.gms.ads.interstitial;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    protected InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(callback, new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) { showPlaceholder(activity, null); }
}
