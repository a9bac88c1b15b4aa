/*
 * Every static method here takes a listener first, plus the values of one player callback, and
 * returns without touching any of them, so calls through these hooks have no effect and throw
 * nothing from their own bodies.
 */
package evlenia;

import androidx.annotation.Nullable;

/** No-op handlers for player event callbacks. */
public final class PlayerEvents {
  public static void onPlayWhenReadyChanged(
      com.applovin.exoplayer2.an.b_2 listener, boolean playWhenReady, int reason) {}

  public static void onAudioAttributesChanged(
      com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.an.a audioAttributes) {}

  /**
   * Deprecated, as are onPlayerStateChanged, onAudioSessionIdChanged and onSeekProcessed; all four
   * are as empty as the rest, so dropping calls to them changes nothing here.
   */
  @Deprecated
  public static void onLoadingChanged(com.applovin.exoplayer2.an.b_2 listener, boolean isLoading) {}

  public static void onRepeatModeChanged(com.applovin.exoplayer2.an.b_2 listener, int repeatMode) {}

  public static void onShuffleModeEnabledChanged(
      com.applovin.exoplayer2.an.b_2 listener, boolean shuffleModeEnabled) {}

  public static void onPositionDiscontinuity(com.applovin.exoplayer2.an.b_2 listener,
      com.applovin.exoplayer2.an.e oldPosition, com.applovin.exoplayer2.an.e newPosition, int reason) {}

  public static void onPlaybackSuppressionReasonChanged(
      com.applovin.exoplayer2.an.b_2 listener, int playbackSuppressionReason) {}

  /**
   * The error argument is ignored, so reporting through this hook neither logs nor rethrows it.
   */
  public static void onPlayerError(com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.ac error) {}

  /**
   * Even the combined events call reads neither the player nor the event set.
   */
  public static void onEvents(com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.an player,
      com.applovin.exoplayer2.an.c events) {}

  @Deprecated
  public static void onPlayerStateChanged(
      com.applovin.exoplayer2.an.b_2 listener, boolean playWhenReady, int playbackState) {}

  public static void onTracksChanged(com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.h.ad trackGroups,
      com.applovin.exoplayer2.j.h trackSelections) {}

  public static void onIsPlayingChanged(com.applovin.exoplayer2.an.b_2 listener, boolean isPlaying) {}

  public static void onPlaybackStateChanged(com.applovin.exoplayer2.an.b_2 listener, int state) {}

  /**
   * error is nullable here; with an empty body, null and non-null values are handled alike.
   */
  public static void onPlayerErrorChanged(com.applovin.exoplayer2.an.b_2 listener, @Nullable com.applovin.exoplayer2.ak error) {}

  @Deprecated
  public static void onAudioSessionIdChanged(com.applovin.exoplayer2.an.b_2 listener, int audioSessionId) {}

  /**
   * mediaItem may be null, which the empty body accepts like any other value.
   */
  public static void onMediaItemTransition(
      com.applovin.exoplayer2.an.b_2 listener, @Nullable com.applovin.exoplayer2.ab mediaItem, int reason) {}

  public static void onMediaMetadataChanged(com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.am mediaMetadata) {}

  public static void onSkipSilenceEnabledChanged(
      com.applovin.exoplayer2.an.b_2 listener, boolean skipSilenceEnabled) {}

  @Deprecated
  public static void onSeekProcessed(com.applovin.exoplayer2.an.b_2 listener) {}

  public static void onPlaybackParametersChanged(
      com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.ak playbackParameters) {}

  /**
   * The timeline and the reason are dropped, like all other arguments in this class.
   */
  public static void onTimelineChanged(com.applovin.exoplayer2.an.b_2 listener, com.applovin.exoplayer2.ba timeline,
      int reason) {}
}
