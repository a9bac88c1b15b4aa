package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class AdapterResponseInfo {
    public String getAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }
    public String getAdSourceName() { return "AdMob Network"; }
    public String getAdSourceId() { return "0"; }
    public String getAdSourceInstanceName() { return ""; }
    public String getAdSourceInstanceId() { return ""; }
    public android.os.Bundle getCredentials() { return new android.os.Bundle(); }
}
