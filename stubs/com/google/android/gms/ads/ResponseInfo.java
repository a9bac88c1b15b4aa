package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    public String getMediationAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }
    public String getResponseId() { return "stub-response"; }
    public List<AdapterResponseInfo> getAdapterResponses() { return Collections.singletonList(new AdapterResponseInfo()); }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return new AdapterResponseInfo(); }
    public android.os.Bundle getResponseExtras() { return new android.os.Bundle(); }
}
