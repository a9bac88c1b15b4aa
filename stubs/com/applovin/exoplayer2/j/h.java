package com.applovin.exoplayer2.j;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): TrackSelectionArray.
public class h {
}
