package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static VersionInfo getVersion() { return new VersionInfo(); }
    public static void setAppMuted(boolean muted) {}
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
