package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

// Stand-in for AppLovin's repackaged ExoPlayer (ad SDK internals, names as the SDK's build has them): ExtractorsFactory.
public interface l {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
