package com.applovin.exoplayer2.e;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): Extractor.
public interface h_2 {
}
