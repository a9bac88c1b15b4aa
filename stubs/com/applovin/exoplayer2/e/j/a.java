package com.applovin.exoplayer2.e.j;

import com.applovin.exoplayer2.e.h_2;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): one of its extractors;
// rrwsrrtt is its FACTORY's body (a new extractor of this kind).
public final class a implements h_2 {
    public static h_2[] rrwsrrtt() {
        return new h_2[]{new a()};
    }
}
