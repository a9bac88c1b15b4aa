package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class RequestConfiguration {
    public static final class Builder {
        public Builder setTestDeviceIds(java.util.List<String> ids) { return this; }
        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
