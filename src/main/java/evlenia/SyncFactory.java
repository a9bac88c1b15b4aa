/*
 * Initializer for sync$delegate. It builds a new SyncClient, which the Lazy creates once and
 * getSync then reuses.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncFactory extends Lambda implements Function0 {

    public static final SyncFactory INSTANCE = new SyncFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException if ServiceLocator.emptyHolder is not assigned yet.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new SyncClient();
    }

    public SyncFactory() {
        super(0);
    }
}
