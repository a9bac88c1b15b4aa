package evlenia;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of {@link LogSink} that forwards messages to Android's logcat.
 *
 * <p>The verbose and debug levels are only logged when {@link DebugConfig#enabled} is set.
 */
public class LottieLogger implements LogSink {
  // Keeps track of the warnings that have been issued to avoid repeating them
  public static final Set<String> warnedMessages = new HashSet<>();

  @Override
  public void debug(String message) {
    debug(message, null);
  }

  @Override
  public void debug(String message, Throwable exception) {
    if (DebugConfig.enabled) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override
  public void verbose(String message, Throwable exception) {
    // Verbose output goes to the debug level and has the same gate as debug.
    if (DebugConfig.enabled) {
      Log.d("LOTTIE", message, exception);
    }
  }

  @Override
  public void warn(String message) {
    warn(message, null);
  }

  @Override
  public void warn(String message, Throwable exception) {
    // A warning is keyed on its message text alone and shown once while the set lives. The set is
    // never cleared, so it grows with each new message.
    if (warnedMessages.contains(message)) {
      return;
    }

    Log.w("LOTTIE", message, exception);
    warnedMessages.add(message);
  }
}
