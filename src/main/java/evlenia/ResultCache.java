/*
 * Process-wide cache of BucketGroup results keyed by int, with a store time per key so that load
 * can expire old entries. store, clear and remove lock on the results array and update both arrays
 * together. Keys 134 and 135 are also written to ConfigProvider's primary Snapshot and read back
 * from it, so they can be restored after the in-memory entry is gone. Snapshot failures of any
 * kind are swallowed.
 */
package evlenia;

import android.util.SparseArray;

public final class ResultCache
{
    /**
     * Holds the cached groups, and is also the lock that store, clear and remove synchronize on.
     */
    @NotNull
    public static final SparseArray<BucketGroup> results;
    /**
     * Store time in wall-clock milliseconds for each key in results. In load, a key with no entry
     * here reads as 0.
     */
    @NotNull
    public static final SparseArray<Long> timestamps;
    @NotNull
    public static final ResultCache instance;

    static {
        results = new SparseArray<>();
        timestamps = new SparseArray<>();
        instance = new ResultCache();
    }

    /**
     * Reads instance after the static block above has set it. If this line were moved above the
     * block, it would hold null.
     */
    @NotNull
    public static final ResultCache INSTANCE = instance;

    /**
     * Records the time and the group under key i. For 134 it then replaces the snapshot's cache
     * entries, and for 135 it replaces the snapshot's extras.
     */
    public final void store(final int i, @NotNull final BucketGroup bucketGroup) {
        final SparseArray<BucketGroup> results = ResultCache.results;
        synchronized (results) {
            ResultCache.timestamps.put(i, System.currentTimeMillis());
            results.put(i, bucketGroup);
            // keys 134 and 135 are also mirrored into the config snapshot
            if (i != 134) {
                if (i == 135) {
                    try {
                        // Old extras are deleted before the new ones go in, so the snapshot holds
                        // only the latest group for 135. If the insert throws, the snapshot is
                        // left empty for that key.
                        final Snapshot snapshot = ConfigProvider.getInstance().getPrimaryRecord();
                        if (snapshot != null) {
                            snapshot.deleteAll();
                        }
                        final Snapshot snapshot2 = ConfigProvider.getInstance().getPrimaryRecord();
                        if (snapshot2 != null) {
                            snapshot2.insertExtras(ItemTree.toEntries(bucketGroup));
                        }
                    }
                    catch (Throwable ignored) {
                        // snapshot failures are ignored
                    }
                }
            }
            else {
                try {
                    final Snapshot snapshot3 = ConfigProvider.getInstance().getPrimaryRecord();
                    if (snapshot3 != null) {
                        snapshot3.clearCacheEntries();
                    }
                    final Snapshot snapshot4 = ConfigProvider.getInstance().getPrimaryRecord();
                    if (snapshot4 != null) {
                        snapshot4.insertCacheEntries(ItemTree.toStorageEntries(bucketGroup));
                    }
                }
                catch (Throwable ignored) {
                    // snapshot failures are ignored
                }
            }
        }
    }

    @Nullable
    public final BucketGroup load(final int key) {
        // The value from getScanConfig().getMaxBytes() is compared with an age in milliseconds, so
        // it acts as the maximum age.
        final long expiryMillis = AppComponent.impl.getScanConfig().getMaxBytes();
        final Long longObject = ResultCache.timestamps.get(key);
        long longValue;
        // A key that was never stored gets timestamp 0, so its age is the whole epoch time and it
        // expires at once unless it is 134 or 135.
        if (longObject == null) {
            longValue = 0L;
        }
        else {
            longValue = longObject;
        }
        final long age = System.currentTimeMillis() - longValue;
        // keys 134 and 135 never expire and can be restored from the config snapshot
        final boolean persisted = key == 134 || key == 135;
        BucketGroup restored = null;
        // Example: with an expiry of 60000 and an entry stored 90000 ms ago, 90000 > 60000, so the
        // entry is removed and null is returned.
        if (!persisted && age > expiryMillis) {
            this.remove(key);
            return null;
        }
        final BucketGroup bucketGroup = ResultCache.results.get(key);
        if (bucketGroup != null) {
            return bucketGroup;
        }
        // Reached only on a miss. The rebuilt group is returned without being put back into
        // results, so each miss reads the snapshot again; keys other than 134 and 135 return null.
        if (persisted) {
            if (key != 134) {
                if (key == 135) {
                    try {
                        final Snapshot snapshot = ConfigProvider.getInstance().getPrimaryRecord();
                        restored = ItemTree.buildTreeByName((snapshot == null) ? null : snapshot.getAllExtras());
                    }
                    catch (Throwable ignored) {
                        // snapshot failures are ignored
                    }
                }
            }
            else {
                try {
                    final Snapshot snapshot = ConfigProvider.getInstance().getPrimaryRecord();
                    restored = ItemTree.buildGroupedTree((snapshot == null) ? null : snapshot.getAllCacheEntries());
                }
                catch (Throwable ignored) {
                    // snapshot failures are ignored
                }
            }
        }
        return restored;
    }

    /**
     * Empties both arrays under the results lock. Snapshot copies of 134 and 135 are kept, so load
     * can still restore them.
     */
    public final void clear() {
        final SparseArray<BucketGroup> results = ResultCache.results;
        synchronized (results) {
            ResultCache.timestamps.clear();
            results.clear();
        }
    }

    /**
     * Drops key n from both arrays. load calls this when an entry is too old.
     */
    public final void remove(final int n) {
        final SparseArray<BucketGroup> results = ResultCache.results;
        synchronized (results) {
            ResultCache.timestamps.remove(n);
            results.remove(n);
        }
    }
}
