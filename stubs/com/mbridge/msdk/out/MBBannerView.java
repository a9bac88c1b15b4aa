/*
 * load always posts success and impression, fetching nothing; size, refresh and close-button
 * settings are ignored.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private String unitId;

    public MBBannerView(Context context) { super(context); }
    public void init(BannerSize size, String placementId, String unitId) { this.unitId = unitId; }
    public void setAllowShowCloseBtn(boolean allow) {}
    public void setRefreshTime(int seconds) {}
    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public void load() {
        AdPlaceholder.post(() -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), "Mintegral banner"));
            if (listener != null) { listener.onLoadSuccessed(new MBridgeIds(unitId)); listener.onLogImpression(new MBridgeIds(unitId)); }
        });
    }

    public void release() { removeAllViews(); }
}
