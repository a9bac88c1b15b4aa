/*
 * Kotlin lazy initializer. invoke returns the AdHandler held by ServiceLocator.clipboard$delegate,
 * and INSTANCE is one shared, stateless supplier.
 */
package evlenia;

import kotlin.jvm.functions.Function0;

public final class AdHandlerSupplier extends Lambda implements Function0
{
    public static final AdHandlerSupplier INSTANCE;

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.clipboard$delegate.getValue();
    }

    static {
        INSTANCE = new AdHandlerSupplier();
    }

    public AdHandlerSupplier() {
        super(0);
    }
}
