/*
 * Load fetches nothing: a posted task marks the handler ready and reports both load successes, and
 * the placement id is ignored.
 */
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public class MBNewInterstitialHandler {
    private final Context context;
    private final String unitId;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) { this.context = context; this.unitId = unitId; }
    public void setInterstitialVideoListener(NewInterstitialListener l) { this.listener = l; }
    public boolean isReady() { return ready; }

    public void load() {
        AdPlaceholder.post(() -> {
            ready = true;
            if (listener != null) { listener.onLoadCampaignSuccess(new MBridgeIds(unitId)); listener.onResourceLoadSuccess(new MBridgeIds(unitId)); }
        });
    }

    /** Shows a placeholder over the handler's activity; closing it reports onAdClose. */
    public void show() {
        MBridgeIds ids = new MBridgeIds(unitId);
        if (!(context instanceof Activity)) { if (listener != null) listener.onShowFail(ids, "no activity"); return; }
        ready = false;
        AdPlaceholder.show((Activity) context, "Mintegral", () -> { if (listener != null) listener.onAdClose(ids, new RewardInfo()); });
        if (listener != null) listener.onAdShow(ids);
    }
}
