package com.vungle.ads;

import android.content.Context;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public class RewardedAd extends BaseAd {
    public RewardedAd(Context context, String placementId, AdConfig config) { super(context, placementId); }
}
