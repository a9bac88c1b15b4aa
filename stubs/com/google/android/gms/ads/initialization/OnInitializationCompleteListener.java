package com.google.android.gms.ads.initialization;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
