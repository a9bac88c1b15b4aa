package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class VersionInfo {
    @Override
    public String toString() { return "0.0.0"; }
}
