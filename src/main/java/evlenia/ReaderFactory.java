/*
 * Initializer for cursorSources$delegate. It builds a new CursorMediaSource, which the Lazy
 * creates once and then caches.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReaderFactory extends Lambda implements Function0 {

    public static final ReaderFactory INSTANCE = new ReaderFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException if ServiceLocator.emptyHolder is not yet assigned.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new CursorMediaSource();
    }

    public ReaderFactory() {
        super(0);
    }
}
