package com.mbridge.msdk.out;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public class RewardInfo {
    public boolean isCompleteView() { return true; }
}
