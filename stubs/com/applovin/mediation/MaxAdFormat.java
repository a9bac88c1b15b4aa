package com.applovin.mediation;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");
    public static final MaxAdFormat REWARDED_INTERSTITIAL = new MaxAdFormat("REWARDED_INTER");
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE");
    public static final MaxAdFormat CROSS_PROMO = new MaxAdFormat("XPROMO");
    private final String label;

    private MaxAdFormat(String label) { this.label = label; }
    public String getLabel() { return label; }
    // The adaptive banner's size for the screen's width: 50 dp high on phones, 90 on tablets.
    public com.applovin.sdk.AppLovinSdkUtils.Size getAdaptiveSize(android.app.Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return getAdaptiveSize((int) (metrics.widthPixels / metrics.density), activity);
    }
    public com.applovin.sdk.AppLovinSdkUtils.Size getAdaptiveSize(int widthDp, android.content.Context context) {
        return new com.applovin.sdk.AppLovinSdkUtils.Size(widthDp, widthDp >= 728 ? 90 : 50);
    }
}
