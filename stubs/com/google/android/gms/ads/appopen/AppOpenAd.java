/*
 * Load ignores the request and orientation, fetches nothing and passes a new placeholder ad to
 * deliver; show draws a placeholder screen.
 */
package com.google.android.gms.ads.appopen;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    protected AppOpenAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        deliver(callback, new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) { showPlaceholder(activity, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
