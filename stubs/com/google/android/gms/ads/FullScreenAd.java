/*
 * Base shared by the full-screen ad stubs, whose loads never fail, unlike the Google Mobile Ads
 * SDK.
 */
package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.app.Activity;

/** What the full-screen ad formats share: callbacks, paid events and a placeholder show. */
public abstract class FullScreenAd {
    private final String adUnitId;
    protected FullScreenContentCallback fullScreenContentCallback;
    protected OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    protected void showPlaceholder(Activity activity, Runnable onShown) {
        AdPlaceholder.show(activity, "Ad " + adUnitId, () -> {
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
        }
        // A fixed paid value of 1000 micros on each show, not one the network reports.
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(1000));
        if (onShown != null) onShown.run();
    }

    protected static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        if (callback != null) AdPlaceholder.post(() -> callback.onAdLoaded(ad));
    }
}
