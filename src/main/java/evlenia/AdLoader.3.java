/*
 * Static entry points that start an ad load and pass its outcome on to an optional callback.
 */
package evlenia;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AdLoader {
    /**
     * Does nothing, and every argument is ignored.
     */
    public static void preload(AdSettings adSettings, @NonNull Activity activity, @NonNull List list, boolean z, @Nullable AdCallback adCallback) {
    }

    public static void load(AdSettings adSettings, @NonNull Activity activity, @NonNull List list, @Nullable AdCallback adCallback) {
        // The list is copied before it reaches the helper, so adding to or removing from the
        // caller's list later does not affect this load.
        AdLoadHelper.start(activity, new ArrayList(list), adSettings, adCallback);
    }

    public static void notifySuccess(AdSettings adSettings, @NonNull Activity activity, @NonNull List list, @NonNull List list2, boolean z, @Nullable AdCallback adCallback) {
        // Both notify methods drop the result when no callback was given; only the second list and
        // the flag are forwarded.
        if (adCallback == null) {
            return;
        }
        adCallback.onLoaded(list2, z);
    }

    public static void notifyFailure(AdSettings adSettings, @NonNull Activity activity, @NonNull List list, @NonNull List list2, boolean z, @Nullable AdCallback adCallback) {
        if (adCallback == null) {
            return;
        }
        adCallback.onFailed(list2, z);
    }
}
