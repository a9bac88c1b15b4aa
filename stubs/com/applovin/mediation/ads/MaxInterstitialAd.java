/*
 * An interstitial whose load in this stub always succeeds, unlike the MAX SDK, which fetches an ad
 * and can report onAdLoadFailed.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
/** Loads a placeholder; showing it over the activity reports displayed, revenue, and hidden on close. */
public class MaxInterstitialAd {
    protected final String adUnitId;
    protected final Activity activity;
    protected MaxAdListener listener;
    protected MaxAdRevenueListener revenueListener;
    protected boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; this.activity = activity; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }
    public boolean isReady() { return ready; }

    public void loadAd() {
        AdPlaceholder.post(() -> { ready = true; if (listener != null) listener.onAdLoaded(ad()); });
    }

    public void showAd() {
        if (!ready || activity == null) return;
        ready = false;
        MaxAd ad = ad();
        AdPlaceholder.show(activity, "MAX " + adUnitId, () -> { if (listener != null) listener.onAdHidden(ad); });
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        onShown(ad);
    }

    protected void onShown(MaxAd ad) {}

    protected MaxAd ad() {
        return new MaxAd() {
            public String getNetworkName() { return "AppLovin"; }
            // A fixed revenue, not one the network reports.
            public double getRevenue() { return 0.001; }
            public String getAdUnitId() { return adUnitId; }
        };
    }
}
