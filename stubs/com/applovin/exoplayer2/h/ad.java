package com.applovin.exoplayer2.h;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): TrackGroupArray.
public class ad {
}
