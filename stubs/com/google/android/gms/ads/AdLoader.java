/*
 * Ignores the request, ad unit and options and always reports a new NativeAd as loaded, whereas
 * the real SDK fetches an ad and can fail.
 */
package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.post(() -> {
            if (onLoaded != null) onLoaded.onNativeAdLoaded(new NativeAd());
            if (listener != null) listener.onAdLoaded();
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { this.onLoaded = l; return this; }
        public Builder withAdListener(AdListener l) { this.listener = l; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(onLoaded, listener); }
    }
}
