package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
