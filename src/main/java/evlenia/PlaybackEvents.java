/*
 * Static entry points for load error, start, completion and reset events, each taking a listener
 * object; none of the bodies does any work.
 */
package evlenia;

public final class PlaybackEvents {
    public static void onLoadError(com.applovin.exoplayer2.b.h.c listener, Exception e) {
    }

    public static void onLoadStarted(com.applovin.exoplayer2.b.h.c listener, long mediaType) {
    }

    public static void onLoadCompleted(com.applovin.exoplayer2.b.h.c listener, long mediaType) {
    }

    public static void onLoadReset(com.applovin.exoplayer2.b.h.c listener) {
    }
}
