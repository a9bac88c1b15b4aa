package com.bytedance.sdk.openadsdk.api.banner;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public class PAGBannerRequest {
    public PAGBannerRequest(PAGBannerSize size) {}
}
