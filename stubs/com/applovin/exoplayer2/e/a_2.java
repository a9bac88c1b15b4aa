package com.applovin.exoplayer2.e;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them; a_2 is the class a
// beside the package a): BinarySearchSeeker, with f, the result type NoOpHelper takes (TimestampSearchResult by the order
// of ExoPlayer's nested classes).
public class a_2 {
    public static final class f {
    }
}
