/*
 * Initializer for widgets$delegate. It builds a new WidgetHost, created once by the Lazy and
 * returned by getWidgets from then on.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WidgetsFactory extends Lambda implements Function0 {

    public static final WidgetsFactory INSTANCE = new WidgetsFactory();

    @Override
    public final Object invoke() {
        // Fails with NullPointerException while ServiceLocator.emptyHolder is unassigned.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new WidgetHost();
    }

    public WidgetsFactory() {
        super(0);
    }
}
