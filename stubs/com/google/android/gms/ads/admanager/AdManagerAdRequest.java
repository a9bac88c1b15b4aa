package com.google.android.gms.ads.admanager;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder extends AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
