/*
 * Initializer for windows$delegate. It builds a new DocumentItemFactory, which the Lazy creates on
 * first access and caches afterwards.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WindowsFactory extends Lambda implements Function0 {

    public static final WindowsFactory INSTANCE = new WindowsFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException if ServiceLocator.emptyHolder has not been assigned yet.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new DocumentItemFactory();
    }

    public WindowsFactory() {
        super(0);
    }
}
