/*
 * Every getInstance here returns one shared object and ignores the settings passed in, unlike the
 * AppLovin SDK, which uses them.
 */
package com.applovin.sdk;

import android.content.Context;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinSdk {
    public static final String VERSION = "0.0.0";
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static boolean initialized;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings(null);

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) { return INSTANCE; }
    public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) { return INSTANCE; }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) AdPlaceholder.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {}));
    }

    public boolean isInitialized() { return initialized; }
    public AppLovinSdkSettings getSettings() { return settings; }
    public AppLovinAdService getAdService() { return new AppLovinAdService(); }
    public void setMediationProvider(String provider) {}
}
