package com.unity3d.ads;

// Stand-in for the Unity Ads SDK (not rebuilt): only the members this app calls.
public class UnityAdsLoadOptions {
    public void setObjectId(String objectId) {}
    public void setAdMarkup(String adMarkup) {}
}
