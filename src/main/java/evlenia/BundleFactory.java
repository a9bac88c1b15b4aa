/*
 * Stores and reads one boolean, KEY_FROM_CACHE, in a Bundle. createBundle and boxBoolean are the
 * same as create.
 */
package evlenia;

import android.os.Bundle;

/** Builds the extras bundle that marks a result handed on from the cache, and reads that mark. */
public class BundleFactory {
    public static final String KEY_FROM_CACHE = "from_cache";
    public static final Companion Companion = new Companion();
    /**
     * INSTANCE, instance and defaults are all the same Companion object.
     */
    public static final BundleFactory INSTANCE = Companion;
    public static final BundleFactory instance = Companion;
    public static final BundleFactory defaults = Companion;

    public Bundle create(boolean fromCache) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FROM_CACHE, fromCache);
        return bundle;
    }

    public Bundle createBundle(boolean fromCache) {
        return create(fromCache);
    }

    public Bundle boxBoolean(boolean fromCache) {
        return create(fromCache);
    }

    public boolean isRequestOnly(Bundle bundle) {
        // A null bundle or a missing key both give false, because getBoolean defaults to false.
        return bundle != null && bundle.getBoolean(KEY_FROM_CACHE);
    }

    public boolean isEmpty(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }

    public static final class Companion extends BundleFactory {
    }
}
