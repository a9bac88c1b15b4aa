/*
 * Holds a shared AppScope that is created lazily and under synchronization by the Initializer
 * function. It is handed out through Companion.getInstance and the INSTANCE field, and its
 * coroutine dispatcher comes from DispatcherHolder.Bounds.
 */
package evlenia;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AppScope extends ScopeBase {

    @NonNull
    public static final Lazy<AppScope> lazyInstance =
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, Initializer.INSTANCE);

    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Must stay after lazyInstance and Companion because static fields initialize in order, and
     * getInstance reads lazyInstance, which would still be null if it were declared later.
     */
    @NonNull
    public static final AppScope INSTANCE = Companion.getInstance();

    public AppScope() {
    }

    public AppScope(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    @Override
    @NonNull
    public CoroutineDispatcher getDispatcher() {
        return DispatcherHolder.Bounds.getDispatcher();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final AppScope getInstance() {
            return (AppScope) lazyInstance.getValue();
        }
    }
}
