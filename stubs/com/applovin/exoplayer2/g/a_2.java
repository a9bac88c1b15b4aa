package com.applovin.exoplayer2.g;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): Metadata and its Entry (a).
public class a_2 {
    public interface a {
    }
}
