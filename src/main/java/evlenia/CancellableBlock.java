package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CancellableBlock implements BlockWrapper
{

    @NotNull
    public final Function3<Object, BlockOwner<?>, Object, Unit> block;
    @Nullable
    public final Function3<BlockOwner<?>, Object, Object, Function1<Throwable, Unit>> onCancellation;
    @NotNull
    public final Object value;
    @NotNull
    public final Function3<Object, Object, Object, Object> context;

    public CancellableBlock(@NotNull Object obj, @NotNull Function3<Object, ? super BlockOwner<?>, Object, Unit> function3,
            @Nullable Function3<? super BlockOwner<?>, Object, Object, ? extends Function1<? super Throwable, Unit>> function3_1)
    {
        value = obj;
        block = (Function3<Object, BlockOwner<?>, Object, Unit>) (Function3) function3;
        onCancellation = (Function3<BlockOwner<?>, Object, Object, Function1<Throwable, Unit>>) (Function3) function3_1;
        context = BlockDefaults.getDefault();
    }

    public CancellableBlock(Object obj, Function3 function3, Function3 function3_1, int i, DefaultConstructorMarker defaultconstructormarker)
    {
        this(obj, function3, (i & 4) == 0 ? function3_1 : null);
    }

    @Override
    @NotNull
    public Function3<Object, Object, Object, Object> getContext()
    {
        return context;
    }

    @Override
    @NotNull
    public Function3<Object, BlockOwner<?>, Object, Unit> getBlock()
    {
        return block;
    }

    @Override
    @Nullable
    public Function3<BlockOwner<?>, Object, Object, Function1<Throwable, Unit>> getOnCancellation()
    {
        return onCancellation;
    }

    @Override
    @NotNull
    public Object getValue()
    {
        return value;
    }
}
