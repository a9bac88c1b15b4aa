package com.bytedance.sdk.openadsdk.api.reward;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);
    void onError(int code, String message);
}
