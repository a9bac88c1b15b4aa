/*
 * Initializer for navigation$delegate. It builds one new NavigationController, which the Lazy
 * caches for getNavigation.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationFactory extends Lambda implements Function0 {

    public static final NavigationFactory INSTANCE = new NavigationFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException if ServiceLocator.emptyHolder has not been assigned yet.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new NavigationController();
    }

    public NavigationFactory() {
        super(0);
    }
}
