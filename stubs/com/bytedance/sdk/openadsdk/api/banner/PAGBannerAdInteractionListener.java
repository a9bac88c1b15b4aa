package com.bytedance.sdk.openadsdk.api.banner;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public interface PAGBannerAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
}
