package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public class PAGBannerAd {
    private PAGBannerAdInteractionListener listener;

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.onAdLoaded(new PAGBannerAd()));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener l) { this.listener = l; }

    /** The placeholder view is made on first request (the context is the app's). */
    public View getBannerView() {
        View v = AdPlaceholder.view(AdPlaceholder.appContext(), "Pangle banner");
        if (listener != null) listener.onAdShowed();
        return v;
    }

    public void destroy() {}
}
