package com.google.android.gms.ads.nativead;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) { return this; }
        public Builder setMediaAspectRatio(int ratio) { return this; }
        public Builder setAdChoicesPlacement(int placement) { return this; }
        public Builder setRequestMultipleImages(boolean requestMultipleImages) { return this; }
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
