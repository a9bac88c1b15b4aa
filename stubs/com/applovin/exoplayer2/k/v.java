package com.applovin.exoplayer2.k;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): a player part ExoSeekHelper seeks.
public class v {
}
