package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.onAdLoaded(new PAGRewardedAd()));
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener l) { this.listener = l; }

    /** Shows a placeholder and grants the reward; closing it reports onAdDismissed. */
    public void show(Activity activity) {
        AdPlaceholder.show(activity, "Pangle rewarded", () -> { if (listener != null) listener.onAdDismissed(); });
        if (listener != null) { listener.onAdShowed(); listener.onUserEarnedReward(new PAGRewardItem()); }
    }
}
