package evlenia;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(initializer) under the names the code calls: a synchronized lazy value. */
public final class LazyFactory {
    private LazyFactory() {}

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer, null);
    }

    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        return lazy(initializer);
    }
}
