/*
 * Declares the suspending contract used with kotlin.DeepRecursiveFunction. Subclasses implement
 * callRecursive, which continues recursion with a new argument, and callRecursiveWithScope, which
 * runs another DeepRecursiveFunction. The invoke method always throws
 * UnsupportedOperationException. @RestrictsSuspension limits suspension inside these blocks to
 * this class's own members.
 */
package evlenia;

import kotlin.DeepRecursiveFunction;
import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ExperimentalStdlibApi;
import kotlin.ReplaceWith;
import kotlin.coroutines.Continuation;

@OptIn(markerClass = ExperimentalStdlibApi.class)
@SinceKotlin(version = "1.7")
@RestrictsSuspension
public abstract class DeepRecursiveBlock<T, R> {
    public DeepRecursiveBlock() {
    }

    /**
     * The marker argument is ignored; this constructor just delegates to the no-argument one.
     */
    public DeepRecursiveBlock(DefaultConstructorMarker marker) {
        this();
    }

    @Nullable
    public abstract Object callRecursive(T t, @NotNull Continuation<? super R> completion);

    @Nullable
    public abstract <U, S> Object callRecursiveWithScope(@NotNull DeepRecursiveFunction<U, S> scope, U t, @NotNull Continuation<? super S> completion);

    @Deprecated(level = DeprecationLevel.ERROR, message = "'invoke' should not be called from DeepRecursiveFunction. Use 'callRecursive' to do recursion in the heap instead of the call stack.", replaceWith = @ReplaceWith(expression = "this.callRecursive(value)", imports = {}))
    @NotNull
    public final Void invoke(@NotNull DeepRecursiveFunction<?, ?> deepRecursiveScope, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(deepRecursiveScope, "<this>");
        throw new UnsupportedOperationException("Should not be called from DeepRecursiveFunction");
    }
}
