/*
 * Implements CacheStore by forwarding to the CacheBackend singleton and exposes one lazily created
 * shared instance. fetch and refresh run the interface's default implementation and then the
 * matching backend call. touch stores, under the given key, a request built with a 6000 ms
 * timeout. contains queries only the backend, while storeFor and load run only the defaults.
 * Companion.getInstance creates the shared instance through InstanceFactory on first use.
 */
package evlenia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cache helper wrapper for Cache Backend.
 */
public final class DataCache implements CacheStore {
    public DataCache() {
    }

    /**
     * Marker constructor called by InstanceFactory; the marker argument is ignored.
     */
    public DataCache(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void fetch(@NotNull String unitId, @NotNull EventContext context, @Nullable ForecastCallbacks callback) {
        CacheStore.DefaultImpls.fetch(this, unitId, context, callback);
        CacheBackend.getInstance().fetch(unitId, context, callback);
    }

    @Override
    public void touch(@NotNull String s) {
        CacheStore.DefaultImpls.touch(this, s);
        // Example: touch("x") registers a request under "x" whose timeout is 6000 ms, that is 6 s.
        CacheBackend.getInstance().put(s, new AdRequest2.Builder().setTimeout(6000L).build());
    }

    @Override
    public void refresh(@NotNull String unitId, @NotNull EventContext context, @Nullable ForecastCallbacks callback) {
        CacheStore.DefaultImpls.refresh(this, unitId, context, callback);
        CacheBackend.getInstance().refresh(unitId, context, callback);
    }

    @Override
    public void storeFor(@NotNull String s, long l, @Nullable ForecastCallbacks adLoadCallback) {
        CacheStore.DefaultImpls.storeFor(this, s, l, adLoadCallback);
    }

    @Override
    public boolean contains(@NotNull String unitId) {
        return CacheBackend.getInstance().contains(unitId);
    }

    @Override
    public void load(@NotNull String unitId, @Nullable ForecastCallbacks callback) {
        CacheStore.DefaultImpls.load(this, unitId, callback);
    }

    /**
     * Dedicated singleton implementation using Kotlin standard delegate.
     */
    public static final class Companion {
        @NotNull
        private final Lazy getLazyInstance() {
            return lazyInstance;
        }

        /**
         * The first call runs InstanceFactory.invoke through the Lazy; later calls return that
         * same object.
         */
        @NotNull
        public final DataCache getInstance() {
            return (DataCache) getLazyInstance().getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final DataCache.Companion Companion = new DataCache.Companion((DefaultConstructorMarker) null);
    /**
     * SYNCHRONIZED mode makes concurrent first calls build only one instance.
     */
    @NotNull
    public static final Lazy<DataCache> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
}
