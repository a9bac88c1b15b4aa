/*
 * Factory for lazily computed values. Each overload checks its arguments and then builds a Lazy
 * holder; the mode chooses between a synchronized, a publication-style or an unsynchronized one.
 */
package evlenia;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class LazyKt {
    @NotNull
    public static final <T> Lazy<T> lazy(@NotNull LazyThreadSafetyMode mode, @NotNull final Function0<? extends T> initializer) {
        NullChecks.checkParameterNotNull(mode, "mode");
        NullChecks.checkParameterNotNull(initializer, "initializer");
        Lazy result;
        // SYNCHRONIZED builds the same holder as the single-argument overload, through the
        // four-argument constructor. Any mode outside the three handled cases throws
        // WrappedException.
        switch(mode) {
            case SYNCHRONIZED:
                result = new SynchronizedLazy<T>(initializer,null, 2, null);
                break;
            case PUBLICATION:
                result = new PublicationLazy<T>(initializer);
                break;
            case NONE:
                result = new UnsafeLazy<T>(initializer);
                break;
            default:
                throw new WrappedException();
        }

        return result;
    }

    @NotNull
    public static final <T> Lazy<T> lazy(@Nullable Object lock, @NotNull final Function0<? extends T> initializer) {
        NullChecks.checkParameterNotNull(initializer, "initializer");
        // The caller's lock, which may be null, is passed straight to the synchronized holder.
        return new SynchronizedLazy<T>(initializer, lock);
    }

    @NotNull
    public static final <T> Lazy<T> lazy(@NotNull Function0<? extends T> initializer) {
        NullChecks.checkParameterNotNull(initializer, "initializer");
        return new SynchronizedLazy<T>(initializer, null, 2, null);
    }
}
