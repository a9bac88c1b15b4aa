/*
 * Initializer for notes$delegate in ServiceLocator. It returns the shared PromoLoader.INSTANCE
 * instead of a new object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromoFactory extends Lambda implements Function0 {

    public static final PromoFactory INSTANCE = new PromoFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return PromoLoader.INSTANCE;
    }

    public PromoFactory() {
        super(0);
    }
}
