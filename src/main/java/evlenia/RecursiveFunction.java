package evlenia;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a function block that receives a scope, a value and a continuation.
 *
 * @param <T> argument type
 * @param <R> return type
 */
@ag0(markerClass = ooutrrsb.class)
@p1(version = "1.7")
public final class RecursiveFunction<T, R> {
    @NotNull
    public final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> block;

    public RecursiveFunction(@NotNull Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = (Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object>) (Function3) block;
    }

    @NotNull
    public final Function3<DeepRecursiveScope<T, R>, T, Continuation<? super R>, Object> getBlock() {
        return block;
    }
}
