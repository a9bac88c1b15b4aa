package com.unity3d.ads.metadata;

import android.content.Context;

// Stand-in for the Unity Ads SDK (not rebuilt): only the members this app calls.
public class MetaData {
    public MetaData(Context context) {}
    public void set(String key, Object value) {}
    public void commit() {}
}
