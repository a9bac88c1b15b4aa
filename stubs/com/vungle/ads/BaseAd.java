package com.vungle.ads;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Vungle (Liftoff) SDK (not rebuilt): only the members this app calls.
/** Loads a placeholder; play() shows it over the activity and reports start, impression and end on close. */
public abstract class BaseAd {
    protected final Context context;
    private final String placementId;
    protected BaseAdListener adListener;
    private boolean loaded;

    protected BaseAd(Context context, String placementId) { this.context = context; this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public void setAdListener(BaseAdListener listener) { this.adListener = listener; }
    public boolean canPlayAd() { return loaded; }

    public void load(String adMarkup) {
        AdPlaceholder.post(() -> { loaded = true; if (adListener != null) adListener.onAdLoaded(this); });
    }

    public void play(Activity activity) {
        loaded = false;
        AdPlaceholder.show(activity, "Vungle " + placementId, () -> { if (adListener != null) adListener.onAdEnd(this); });
        if (adListener != null) {
            adListener.onAdStart(this);
            adListener.onAdImpression(this);
            if (adListener instanceof RewardedAdListener) ((RewardedAdListener) adListener).onAdRewarded(this);
        }
    }
}
