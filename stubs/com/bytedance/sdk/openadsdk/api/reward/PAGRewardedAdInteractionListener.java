package com.bytedance.sdk.openadsdk.api.reward;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public interface PAGRewardedAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
    void onUserEarnedReward(PAGRewardItem item);
    void onUserEarnedRewardFail(int code, String message);
}
