/*
 * Supplies the zero-argument function that the DataCache lazy delegate calls once to build the
 * shared instance. INSTANCE is created in the static block, and each invoke returns a new
 * DataCache.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Initializer for the lazily created {@link DataCache} singleton.
 */
public final class InstanceFactory extends Lambda<DataCache> implements Function0<DataCache> {
    public static final InstanceFactory INSTANCE;

    @Override
    @NotNull
    public final DataCache invoke() {
        return new DataCache((DefaultConstructorMarker) null);
    }

    public InstanceFactory() {
        // An arity of 0 matches Function0.
        super(0);
    }

    static {
        INSTANCE = new InstanceFactory();
    }
}
