package com.applovin.exoplayer2;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): PlaybackException; a = MediaMetadata.Builder.
public class ac {
    public static class a {
    }
}
