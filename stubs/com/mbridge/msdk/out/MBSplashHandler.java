/*
 * preLoad always succeeds and fetches nothing; show never fails, the load timeout is ignored and
 * onDestroy releases nothing.
 */
package com.mbridge.msdk.out;

import android.app.Activity;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public class MBSplashHandler {
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) { this.unitId = unitId; }
    public void setLoadTimeOut(int seconds) {}
    public void setSplashLoadListener(MBSplashLoadListener l) { this.loadListener = l; }
    public void setSplashShowListener(MBSplashShowListener l) { this.showListener = l; }
    public boolean isReady() { return ready; }

    public void preLoad() {
        AdPlaceholder.post(() -> { ready = true; if (loadListener != null) loadListener.onLoadSuccessed(new MBridgeIds(unitId), 1); });
    }

    public void show(Activity activity) {
        ready = false;
        MBridgeIds ids = new MBridgeIds(unitId);
        AdPlaceholder.show(activity, "Mintegral splash", () -> { if (showListener != null) showListener.onDismiss(ids, 1); });
        if (showListener != null) showListener.onShowSuccessed(ids);
    }

    public void onDestroy() {}
}
