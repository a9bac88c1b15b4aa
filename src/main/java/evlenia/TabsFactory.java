/*
 * Initializer for tabs$delegate. It builds a new MediaItemLoader, created once by the Lazy and
 * returned by getTabs afterwards.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabsFactory extends Lambda implements Function0 {

    public static final TabsFactory INSTANCE = new TabsFactory();

    @Override
    public final Object invoke() {
        // Fails with NullPointerException while ServiceLocator.emptyHolder is unassigned.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new MediaItemLoader();
    }

    public TabsFactory() {
        super(0);
    }
}
