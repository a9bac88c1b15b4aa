/*
 * Static helpers: prepare and release do nothing, and acquireSession ignores every argument and
 * always returns the constant tk of h.a.
 */
package evlenia;

import android.os.Looper;

import androidx.annotation.Nullable;

public final class ExoPlaybackUtilsKt {
    public static void prepare(com.applovin.exoplayer2.d.h manager) {
    }

    public static com.applovin.exoplayer2.d.h.a acquireSession(com.applovin.exoplayer2.d.h manager, Looper looper,
            @Nullable com.applovin.exoplayer2.d.g.a dispatcher, com.applovin.exoplayer2.v v) {
        return com.applovin.exoplayer2.d.h.a.tk;
    }

    public static void release(com.applovin.exoplayer2.d.h manager) {
    }
}
