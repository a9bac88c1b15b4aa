package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, android.os.Bundle extras) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
