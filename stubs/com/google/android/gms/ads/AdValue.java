package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) { this.valueMicros = valueMicros; }
    public long getValueMicros() { return valueMicros; }
    public String getCurrencyCode() { return "USD"; }
    public int getPrecisionType() { return 1; }
}
