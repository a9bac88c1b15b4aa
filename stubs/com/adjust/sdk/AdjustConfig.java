/*
 * Holds each setting in a public field that tests can read back; every setter just stores its
 * argument.
 */
package com.adjust.sdk;

import android.content.Context;

/** Stand-in for the Adjust SDK's AdjustConfig: holds the settings the app gives it. */
public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public double delayStart;
    public boolean sendInBackground;
    public OnAttributionChangedListener onAttributionChangedListener;
    public String defaultTracker;
    public String urlStrategy;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setDelayStart(double delayStart) {
        this.delayStart = delayStart;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public void setDefaultTracker(String defaultTracker) {
        this.defaultTracker = defaultTracker;
    }

    public void setUrlStrategy(String urlStrategy) {
        this.urlStrategy = urlStrategy;
    }
}
