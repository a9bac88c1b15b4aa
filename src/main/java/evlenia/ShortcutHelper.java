/*
 * Asks the launcher, through ShortcutManagerCompat, to pin a shortcut built from the caller's id,
 * labels, icon resource and intent, and returns false when pinning is unsupported.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Asks the launcher to pin a home-screen shortcut that opens the given intent.
 */
public class ShortcutHelper {
    public boolean requestPinShortcut(Context ctx, Intent intent, String id, String shortLabel, String longLabel, int iconRes) {
        // This check comes first, so an unsupported launcher gets false before any
        // ShortcutInfoCompat is built.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(ctx)) return false;
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(ctx, id)
                .setIntent(intent)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIcon(IconCompat.createWithResource(ctx, iconRes))
                .build();
        // The null callback means no sender is notified when the user confirms the pin.
        return ShortcutManagerCompat.requestPinShortcut(ctx, info, null);
    }
}
