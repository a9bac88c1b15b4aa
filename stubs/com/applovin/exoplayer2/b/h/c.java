package com.applovin.exoplayer2.b.h;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): a load event listener.
public interface c {
}
