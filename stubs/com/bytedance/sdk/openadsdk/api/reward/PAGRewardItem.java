package com.bytedance.sdk.openadsdk.api.reward;

// Stand-in for the Pangle (PAG) SDK (not rebuilt): only the members this app calls.
public class PAGRewardItem {
    public int getRewardAmount() { return 1; }
    public String getRewardName() { return "reward"; }
}
