package com.applovin.sdk;

import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
/** Loads a placeholder ad for any zone or token. */
public final class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) { deliver(listener); }
    public void loadNextAdForAdToken(String token, AppLovinAdLoadListener listener) { deliver(listener); }

    /** A bid token for the mediation's bidding (any non-empty text stands for one). */
    public String getBidToken() { return "applovin-bid-token"; }

    static void deliver(AppLovinAdLoadListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.adReceived(() -> "REGULAR"));
    }
}
