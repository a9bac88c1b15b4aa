/*
 * Zero-argument Kotlin lambda that returns the ServiceLocator timers delegate value cast to
 * AdHandler; its shared INSTANCE initializes ForecastController's lazy adHandler.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForecastController$AdHandlerSupplier extends Lambda implements Function0 {
    public static final ForecastController$AdHandlerSupplier INSTANCE = new ForecastController$AdHandlerSupplier();

    public ForecastController$AdHandlerSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.timers$delegate.getValue();
    }
}
