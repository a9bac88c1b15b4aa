package com.google.android.gms.ads.rewarded;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    protected RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(callback, new RewardedAd(adUnitId));
    }

    /** The placeholder grants the reward as soon as it is shown. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showPlaceholder(activity, () -> { if (listener != null) listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD); });
    }
}
