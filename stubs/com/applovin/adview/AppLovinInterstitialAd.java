package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {}

    /** The dialog shows a placeholder over the given activity context; closing it reports adHidden. */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            AppLovinAdDisplayListener display;
            public void setAdLoadListener(AppLovinAdLoadListener l) {}
            public void setAdDisplayListener(AppLovinAdDisplayListener l) { display = l; }
            public void setAdClickListener(AppLovinAdClickListener l) {}
            public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener l) {}
            public void showAndRender(AppLovinAd ad) {
                if (!(context instanceof Activity)) return;
                AdPlaceholder.show((Activity) context, "AppLovin", () -> { if (display != null) display.adHidden(ad); });
                if (display != null) display.adDisplayed(ad);
            }
        };
    }
}
