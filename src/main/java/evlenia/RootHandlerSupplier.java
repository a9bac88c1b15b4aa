package evlenia;

/**
 * Singleton no-argument function that returns the AdHandler held by ServiceLocator's delegate.
 * LoadController uses it to initialise its lazy handler.
 */
public final class RootHandlerSupplier extends LambdaBase implements kotlin.jvm.functions.Function0 {
    public static final RootHandlerSupplier INSTANCE = new RootHandlerSupplier();

    public RootHandlerSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (AdHandler) ServiceLocator.clipboard$delegate.getValue();
    }
}
