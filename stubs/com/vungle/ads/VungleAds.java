package com.vungle.ads;

import android.content.Context;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
public final class VungleAds {
    private static boolean initialized;

    public static void init(Context context, String appId, InitializationListener listener) {
        initialized = true;
        if (listener != null) AdPlaceholder.post(listener::onSuccess);
    }

    public static boolean isInitialized() { return initialized; }
    public static String getSdkVersion() { return "0.0.0"; }
}
