/*
 * initialize, getToken and load always post success without any network; show reports COMPLETED on
 * close, never SKIPPED; gameId, testMode and options are ignored.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Unity Ads SDK (not rebuilt): only the members this app calls.
public final class UnityAds {
    private static boolean initialized;

    public enum UnityAdsInitializationError { INTERNAL_ERROR }
    public enum UnityAdsLoadError { NO_FILL }
    public enum UnityAdsShowError { NOT_READY }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) AdPlaceholder.post(listener::onInitializationComplete);
    }

    public static boolean isInitialized() { return initialized; }

    public static void getToken(IUnityAdsTokenListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.onUnityAdsTokenReady("stub-token"));
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) { load(placementId, null, listener); }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    /** Shows a placeholder; closing it completes the ad. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        AdPlaceholder.show(activity, "Unity " + placementId, () -> {
            if (listener != null) listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
        if (listener != null) listener.onUnityAdsShowStart(placementId);
    }
}
