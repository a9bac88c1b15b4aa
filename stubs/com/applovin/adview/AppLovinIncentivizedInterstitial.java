/*
 * Preloading marks an ad ready; showing consumes it and fires the display, reward and playback
 * callbacks at once.
 */
package com.applovin.adview;

import android.app.Activity;
import java.util.Collections;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinIncentivizedInterstitial {
    private boolean ready;

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) { return new AppLovinIncentivizedInterstitial(); }

    public void preload(AppLovinAdLoadListener listener) {
        AdPlaceholder.post(() -> { ready = true; if (listener != null) listener.adReceived(() -> "INCENTIVIZED"); });
    }

    public boolean isAdReadyToDisplay() { return ready; }

    public void show(Activity activity, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener video,
                     AppLovinAdDisplayListener display, AppLovinAdClickListener click) {
        show(() -> "INCENTIVIZED", activity, reward, video, display, click);
    }

    /** Shows a placeholder and verifies the reward at once; closing it reports adHidden. */
    public void show(AppLovinAd ad, Activity activity, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener video,
                     AppLovinAdDisplayListener display, AppLovinAdClickListener click) {
        ready = false;
        AdPlaceholder.show(activity, "AppLovin rewarded", () -> { if (display != null) display.adHidden(ad); });
        if (display != null) display.adDisplayed(ad);
        if (reward != null) reward.userRewardVerified(ad, Collections.emptyMap());
        // Playback always reports 100 percent, fully watched, unlike the SDK, which reports how
        // much was actually watched.
        if (video != null) video.videoPlaybackEnded(ad, 100, true);
    }
}
