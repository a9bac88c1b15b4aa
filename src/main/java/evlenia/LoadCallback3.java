/*
 * An abstract receiver of per-record results and per-bucket completion, with a static helper that
 * supplies the default for onLoad's optional extras.
 */
package evlenia;

import android.os.Bundle;

/** Hears one scan category's results: each record found (onLoad) and the finished bucket (onError). */
public abstract class LoadCallback3 {
    public abstract void onLoad(@NotNull ScanCategory category, @NotNull AdSize source, int type, @NotNull String key, long size, @Nullable Bundle extras);

    public abstract void onError(@NotNull ScanCategory category, @NotNull AdSize source, @Nullable BucketGroup group, @Nullable Bundle extras);

    /**
     * Bit 32 of mask marks extras, the sixth argument, as left out, so null replaces it; every
     * other argument passes through unchanged.
     */
    public static void onLoad$default(final LoadCallback3 callback, final ScanCategory category, final AdSize source, final int type,
                               final String key, final long size, Bundle extras, final int mask, final Object marker) {
        if ((mask & 32) != 0) {
            extras = null;
        }
        callback.onLoad(category, source, type, key, size, extras);
    }
}
