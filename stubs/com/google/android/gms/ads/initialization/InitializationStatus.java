package com.google.android.gms.ads.initialization;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): only the members this app calls.
import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() { return Collections.emptyMap(); }
}
