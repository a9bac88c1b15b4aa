package evlenia;

public final class ForecastController$AdHandlerSupplier extends wosrboboo implements ootobbrr {
    public static final ForecastController$AdHandlerSupplier INSTANCE = new ForecastController$AdHandlerSupplier();

    public ForecastController$AdHandlerSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.timers$delegate.getValue();
    }
}
