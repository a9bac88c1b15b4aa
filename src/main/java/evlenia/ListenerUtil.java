/*
 * Calls a(null) on the new handler and b(null) on the current one, and does nothing when both are
 * the same reference.
 */
package evlenia;

import androidx.annotation.Nullable;

/** Utility methods for handling listeners. */
public final class ListenerUtil {

  public static void replaceCallbacks(
      @Nullable com.applovin.exoplayer2.d.f currentHandler,
      @Nullable com.applovin.exoplayer2.d.f newHandler) {
    // Two nulls also count as the same reference, so nothing is called.
    if (currentHandler == newHandler) {
      return;
    }
    if (newHandler != null) {
      newHandler.a(null);
    }
    if (currentHandler != null) {
      currentHandler.b(null);
    }
  }

  public static boolean isEnabled(com.applovin.exoplayer2.d.f handler) {
    // Returns false for any handler, null included.
    return false;
  }
}
