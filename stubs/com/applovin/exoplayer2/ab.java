package com.applovin.exoplayer2;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): MediaItem.
public class ab {
}
