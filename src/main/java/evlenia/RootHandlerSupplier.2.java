/*
 * Singleton zero-argument function that returns Services.layout's value as a LoadListener;
 * SearchSession passes INSTANCE to lazy for its rootHandler.
 */
package evlenia;

public final class RootHandlerSupplier extends Lambda implements Function0 {
    public static final RootHandlerSupplier INSTANCE = new RootHandlerSupplier();

    public RootHandlerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (LoadListener) Services.layout.getValue();
    }
}
