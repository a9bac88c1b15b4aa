package evlenia;

import android.content.Context;

/** Whether the app scan may run again: ScanActivity stores the time of its last scan in Prefs. */
public final class ScanCooldown {
    public static final long COOLDOWN_MS = 180000L;

    public static boolean isCooldownElapsed(Context context) {
        Object last = Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - (Long) last >= COOLDOWN_MS;
    }
}
