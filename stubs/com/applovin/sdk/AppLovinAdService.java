package com.applovin.sdk;

import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
/** Loads a placeholder ad for any zone or token. */
public final class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) { deliver(listener); }
    public void loadNextAdForAdToken(String token, AppLovinAdLoadListener listener) { deliver(listener); }

    static void deliver(AppLovinAdLoadListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.adReceived(() -> "REGULAR"));
    }
}
