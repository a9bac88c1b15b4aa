package evlenia;

import kotlin.jvm.functions.Function0;

public final class ForecastController$AdHandlerSupplier extends wosrboboo implements Function0 {
    public static final ForecastController$AdHandlerSupplier INSTANCE = new ForecastController$AdHandlerSupplier();

    public ForecastController$AdHandlerSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.timers$delegate.getValue();
    }
}
