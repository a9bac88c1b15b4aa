package com.facebook.ads;

// Stand-in for the Meta Audience Network SDK (not rebuilt): only the members this app calls.
public class NativeAdLayout {
}
