/*
 * Only the media view is stored; the other asset setters, setNativeAd and destroy do nothing here,
 * unlike the real view.
 */
package com.google.android.gms.ads.nativead;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;

    public NativeAdView(Context context) { super(context); }
    public void setHeadlineView(View view) {}
    public void setBodyView(View view) {}
    public void setCallToActionView(View view) {}
    public void setIconView(View view) {}
    public void setImageView(View view) {}
    public void setAdvertiserView(View view) {}
    public void setMediaView(MediaView view) { this.mediaView = view; }
    public MediaView getMediaView() { return mediaView; }
    public View getAdChoicesView() { return null; }
    public void setNativeAd(NativeAd nativeAd) {}
    public void destroy() {}
}
