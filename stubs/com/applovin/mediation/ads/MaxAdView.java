/*
 * A banner whose load in this stub always succeeds with a local placeholder, unlike the MAX SDK,
 * which fetches an ad and can report onAdLoadFailed.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
/** A banner view: a load fills it with a placeholder and reports loaded; once on screen it reports displayed and revenue. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loaded;

    public MaxAdView(String adUnitId, Context context) { super(context); this.adUnitId = adUnitId; }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }
    public void setExtraParameter(String key, String value) {}
    public void destroy() { removeAllViews(); listener = null; revenueListener = null; loaded = false; }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), "MAX banner " + adUnitId));
            loaded = true;
            if (listener != null) listener.onAdLoaded(ad());
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) return;
        if (listener != null) listener.onAdDisplayed(ad());
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad());
    }

    private MaxAd ad() {
        return new MaxAd() {
            public String getNetworkName() { return "AppLovin"; }
            // A fixed revenue, not one the network reports.
            public double getRevenue() { return 0.0005; }
            public String getAdUnitId() { return adUnitId; }
        };
    }
}
