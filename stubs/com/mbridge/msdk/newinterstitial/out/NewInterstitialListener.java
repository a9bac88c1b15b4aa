package com.mbridge.msdk.newinterstitial.out;

// Stand-in for the Mintegral SDK (not rebuilt): only the members this app calls.
public interface NewInterstitialListener {
}
