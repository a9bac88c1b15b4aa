package com.unity3d.ads.metadata;

// Stand-in for the Unity Ads SDK (not rebuilt): only the members this app calls.
public class MetaData {
}
