package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public interface AppLovinInterstitialAdDialog {
    void setAdLoadListener(AppLovinAdLoadListener l);
    void setAdDisplayListener(AppLovinAdDisplayListener l);
    void setAdClickListener(AppLovinAdClickListener l);
    void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener l);
    void showAndRender(AppLovinAd ad);
}
