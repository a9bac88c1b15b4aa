package com.bytedance.sdk.openadsdk.api.banner;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize();
    public static final PAGBannerSize BANNER_W_300_H_250 = new PAGBannerSize();
    public static final PAGBannerSize BANNER_W_728_H_90 = new PAGBannerSize();
}
