package evlenia;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Kotlin's LazyKt under its obfuscated name: rrwsrrtt is the one-argument (synchronized) lazy. */
public final class eesrb {

    public static <T> Lazy<T> rrwsrrtt(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
