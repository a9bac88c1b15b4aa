/*
 * Declares a static seek entry point whose body ignores both the player and the position.
 */
package evlenia;

public final class ExoSeekHelper {

    // Intentionally does nothing.
    public static void seekTo(com.applovin.exoplayer2.k.v player, long positionMs) {
    }
}
