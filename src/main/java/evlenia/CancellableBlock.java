/*
 * Holds the four parts of a kotlinx.coroutines select clause: the clause object, the registration
 * function, an optional factory for a cancellation handler, and a result-processing function. Each
 * getter of SelectClause0 returns one of these fields unchanged.
 */
package evlenia;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.selects.SelectClause0;
import kotlinx.coroutines.selects.SelectInstance;
import kotlin.jvm.functions.Function3;

public final class CancellableBlock implements SelectClause0
{

    @NotNull
    public final Function3<Object, SelectInstance<?>, Object, Unit> block;
    @Nullable
    public final Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> onCancellation;
    @NotNull
    public final Object value;
    @NotNull
    public final Function3<Object, Object, Object, Object> context;

    public CancellableBlock(@NotNull Object obj, @NotNull Function3<Object, ? super SelectInstance<?>, Object, Unit> function3,
            @Nullable Function3<? super SelectInstance<?>, Object, Object, ? extends Function3<? super Throwable, Object, ? super CoroutineContext, Unit>> function3_1)
    {
        value = obj;
        block = (Function3<Object, SelectInstance<?>, Object, Unit>) (Function3) function3;
        onCancellation = (Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>>) (Function3) function3_1;
        // The result-processing function ignores its three arguments and returns null on every
        // call.
        context = (clauseObject, param, clauseResult) -> null;
    }

    /**
     * Bridge for Kotlin default arguments: bit 4 of the mask marks the third argument as omitted,
     * so i = 4 gives a null onCancellation while i = 0 keeps function3_1.
     */
    public CancellableBlock(Object obj, Function3 function3, Function3 function3_1, int i, DefaultConstructorMarker defaultconstructormarker)
    {
        this(obj, function3, (i & 4) == 0 ? function3_1 : null);
    }

    @Override
    @NotNull
    public Function3<Object, Object, Object, Object> getProcessResFunc()
    {
        return context;
    }

    @Override
    @NotNull
    public Function3<Object, SelectInstance<?>, Object, Unit> getRegFunc()
    {
        return block;
    }

    @Override
    @Nullable
    public Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> getOnCancellationConstructor()
    {
        return onCancellation;
    }

    @Override
    @NotNull
    public Object getClauseObject()
    {
        return value;
    }
}
