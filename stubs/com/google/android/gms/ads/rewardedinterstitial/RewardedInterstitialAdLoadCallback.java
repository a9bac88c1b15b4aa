package com.google.android.gms.ads.rewardedinterstitial;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
