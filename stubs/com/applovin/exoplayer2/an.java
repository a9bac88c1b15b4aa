package com.applovin.exoplayer2;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): Player, its Listener (b_2), a (audio attributes),
// c (Events), e (PositionInfo).
public interface an {
    interface b_2 {
    }

    class a {
    }

    class c {
    }

    class e {
    }
}
