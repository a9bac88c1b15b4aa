/*
 * Getters return fixed text, a solid-colour icon and no images, store or rating instead of a
 * served ad's assets; the paid-event listener and destroy do nothing.
 */
package com.google.android.gms.ads.nativead;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
    }

    public String getHeadline() { return "Sponsored"; }
    public String getBody() { return "A plain test ad"; }
    public String getCallToAction() { return "Open"; }
    public String getAdvertiser() { return "Advertiser"; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() {
        return new Image() {
            public Drawable getDrawable() { return new ColorDrawable(0xFFFF9800); }
            public Uri getUri() { return null; }
        };
    }
    public List<Image> getImages() { return Collections.emptyList(); }
    public MediaContent getMediaContent() { return new MediaContent(); }
    public void setOnPaidEventListener(OnPaidEventListener listener) {}
    public void destroy() {}
}
