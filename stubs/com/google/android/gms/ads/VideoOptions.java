package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean muted) { return this; }
        public VideoOptions build() { return new VideoOptions(); }
    }
}
