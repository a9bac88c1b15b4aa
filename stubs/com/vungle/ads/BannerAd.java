package com.vungle.ads;

import android.content.Context;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public class BannerAd extends BaseAd {
    public BannerAd(Context context, String placementId, BannerAdSize size) { super(context, placementId); }

    public BannerView getBannerView() { return canPlayAd() ? new BannerView(context) : null; }
    public void finishAd() { adListener = null; }
}
