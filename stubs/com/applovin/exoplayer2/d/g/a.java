package com.applovin.exoplayer2.d.g;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): DrmSessionEventListener.EventDispatcher.
public class a {
}
