package com.applovin.exoplayer2.d;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): DrmSession,
// a = acquire, b = release (each with the session event dispatcher).
public interface f {
    void a(com.applovin.exoplayer2.d.g.a eventDispatcher);

    void b(com.applovin.exoplayer2.d.g.a eventDispatcher);
}
