package com.google.android.gms.ads.rewarded;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        public int getAmount() { return 1; }
        public String getType() { return "reward"; }
    };

    int getAmount();
    String getType();
}
