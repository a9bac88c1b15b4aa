package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class MaxRewardedAd extends MaxInterstitialAd {
    private MaxRewardedAd(String adUnitId, Activity activity) { super(adUnitId, activity); }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) { return new MaxRewardedAd(adUnitId, activity); }

    public void setListener(MaxRewardedAdListener listener) { super.setListener(listener); }

    /** The placeholder grants the reward as soon as it is shown. */
    @Override
    protected void onShown(MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
                public int getAmount() { return 1; }
                public String getLabel() { return "reward"; }
            });
        }
    }
}
