package com.mbridge.msdk.out;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public class BannerSize {
    private final int height;

    public BannerSize(int type, int width, int height) { this.height = height; }
    public int getHeight() { return height; }
}
