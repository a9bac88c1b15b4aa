package com.unity3d.ads;

// Stand-in for the Unity Ads SDK (not rebuilt): only the members this app calls.
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
