package com.bytedance.sdk.openadsdk.api.reward;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public class PAGRewardedRequest {
}
