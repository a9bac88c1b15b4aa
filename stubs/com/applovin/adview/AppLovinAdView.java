/*
 * Loading reports an ad, and rendering shows a placeholder view.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
/** A banner view: loading fills it with a placeholder and reports the ad. */
public class AppLovinAdView extends FrameLayout {
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, String zoneId, Context context) { super(context); }
    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) { super(context); }

    public void setAdLoadListener(AppLovinAdLoadListener l) { this.loadListener = l; }
    public void setAdDisplayListener(AppLovinAdDisplayListener l) { this.displayListener = l; }
    /**
     * The click and view-event listeners are dropped, so those callbacks never fire, unlike the
     * SDK, which keeps and calls them.
     */
    public void setAdClickListener(AppLovinAdClickListener l) {}
    public void setAdViewEventListener(AppLovinAdViewEventListener l) {}

    public void loadNextAd() {
        AdPlaceholder.post(() -> { if (loadListener != null) loadListener.adReceived(() -> "REGULAR"); });
    }

    public void renderAd(AppLovinAd ad) {
        removeAllViews();
        addView(AdPlaceholder.view(getContext(), "AppLovin banner"));
        if (displayListener != null) displayListener.adDisplayed(ad);
    }

    public void destroy() { removeAllViews(); }
}
