package com.applovin.sdk;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(-1, 50);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(-1, 90);
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250);
    public final int width;
    public final int height;
    private AppLovinAdSize(int width, int height) { this.width = width; this.height = height; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
