package com.google.android.gms.ads.query;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class QueryInfo {
    public String getQuery() { return ""; }
}
