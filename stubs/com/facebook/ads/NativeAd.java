/*
 * A native ad that ignores its placement and always loads with fixed texts and no images, unlike
 * Audience Network, which fetches an ad and can report onError.
 */
package com.facebook.ads;

import android.content.Context;
import com.google.android.gms.ads.AdPlaceholder;

// Stand-in for the Meta Audience Network SDK (not rebuilt): only the members this app calls.
public class NativeAd implements Ad {
    private boolean loaded;

    public NativeAd(Context context, String placementId) {}

    public static final class Image {
        public String getUrl() { return null; }
    }

    public final class LoadConfigBuilder {
        private NativeAdListener listener;
        public LoadConfigBuilder withAdListener(NativeAdListener l) { this.listener = l; return this; }
        public LoadConfigBuilder withMediaCacheFlag(Object flag) { return this; }
        public LoadConfigBuilder withBid(String bid) { return this; }
        public LoadConfig build() { return new LoadConfig(listener); }
    }

    public static final class LoadConfig {
        final NativeAdListener listener;
        LoadConfig(NativeAdListener listener) { this.listener = listener; }
    }

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    public void loadAd(LoadConfig config) {
        AdPlaceholder.post(() -> { loaded = true; if (config.listener != null) config.listener.onAdLoaded(this); });
    }

    public boolean isAdLoaded() { return loaded; }
    public boolean isAdInvalidated() { return false; }
    public String getAdBodyText() { return "A plain test ad"; }
    public String getAdCallToAction() { return "Open"; }
    public boolean hasCallToAction() { return true; }
    public String getAdSocialContext() { return ""; }
    public String getAdvertiserName() { return "Advertiser"; }
    public String getSponsoredTranslation() { return "Sponsored"; }
    public Image getAdIcon() { return null; }
    public Image getAdChoicesIcon() { return null; }
    public void unregisterView() {}
    /**
     * Does nothing here, so no click or impression is ever reported.
     */
    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, android.widget.ImageView iconView) {}
    public void registerViewForInteraction(NativeAdLayout layout, MediaView mediaView, android.widget.ImageView iconView, java.util.List<android.view.View> clickableViews) {}
    public void destroy() {}
}
