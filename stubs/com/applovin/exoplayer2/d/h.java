package com.applovin.exoplayer2.d;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): DrmSessionManager and its
// DrmSessionReference (a), tk = EMPTY.
public interface h {
    interface a {
        a tk = new a() {
        };
    }
}
