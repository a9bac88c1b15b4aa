/*
 * Reads and writes integer and long entries in the Android system settings table through one
 * shared helper with no fields, and can open a settings screen for the app. Every read and write
 * first checks Settings.System.canWrite. Without that permission, reads return -1 and writes
 * return false or do nothing, and the table is not touched. The setting names, the intent action
 * and the URI prefix are produced by StringDecoder.decode at each call.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsAccess {

  /**
   * Built through the marker constructor, which only delegates to the no-argument one, so this
   * shared instance carries no state.
   */
  @NotNull
  public final static SettingsHelper instance = new SettingsHelper(null);

  public static final class SettingsHelper {
    public final boolean canWriteSettings(@NotNull Context context) {
      return Settings.System.canWrite(context);
    }

    public final long getSystemLong(@NotNull Context context, long defaultValue) {
      // A denied read returns -1 rather than defaultValue.
      if (!canWriteSettings(context)) {
        return -1;
      }
      return Settings.System.getLong(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          defaultValue);
    }

    public final boolean putSystemLong(@NotNull Context context, long value) {
      if (!canWriteSettings(context)) {
        return false;
      }
      return Settings.System.putLong(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          value);
    }

    public final int getSystemInt(@NotNull Context context) {
      if (!canWriteSettings(context)) {
        return -1;
      }
      // Settings.System.getInt falls back to 1 here when the entry is absent or not an integer.
      // getSystemIntOrZero differs only in falling back to 0.
      return Settings.System.getInt(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          1);
    }

    public final int getSystemIntOrZero(@NotNull Context context) {
      if (!canWriteSettings(context)) {
        return -1;
      }
      return Settings.System.getInt(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          0);
    }

    public final void openWriteSettings(@Nullable Context context) {
      // A null context returns before anything is built. Any Throwable from building or starting
      // the intent is caught, and the Result objects are created and dropped, so the caller never
      // learns whether the screen opened.
      try {
        if (context == null) {
          return;
        }
        Intent intent = new Intent(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            Uri.parse(
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                context.getPackageName()));
        intent.addFlags(268435456);
        context.startActivity(intent);
        Result.constructor_impl(UnitValue.INSTANCE);
      } catch (Throwable catch1) {
        Result.constructor_impl(ErrorUtils.createFailure(catch1));
      }
    }

    public final boolean putSystemInt(@NotNull Context context, int value) {
      if (!canWriteSettings(context)) {
        return false;
      }
      return Settings.System.putInt(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          value);
    }

    // Writes 0 to the first setting, then stores the value in the second.
    public final void resetSystemInt(@NotNull Context context, int value) {
      if (!canWriteSettings(context)) {
        return;
      }
      // Both writes follow one permission check and their boolean results are discarded, so a
      // failed first write doesn't stop the second.
      Settings.System.putInt(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          0);
      Settings.System.putInt(
          context.getContentResolver(),
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          value);
    }

    public SettingsHelper() {
    }

    public SettingsHelper(ConstructorMarker marker) {
      this();
    }
  }
}
