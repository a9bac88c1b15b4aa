package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class MediaContent {
    public float getAspectRatio() { return 1.91f; }
    public VideoController getVideoController() { return new VideoController(); }
    public boolean hasVideoContent() { return false; }
}
