package com.unity3d.ads;

// Stand-in for the Unity Ads SDK (not rebuilt): only the members this app calls.
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
