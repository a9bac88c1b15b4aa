/*
 * Zero-argument function whose invoke returns the value held by Services.urls, cast to
 * LoadListener.
 */
package evlenia;

public final class AdHandlerProvider extends Lambda implements Function0 {
    public static final AdHandlerProvider INSTANCE = new AdHandlerProvider();

    public AdHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (LoadListener) Services.urls.getValue();
    }
}
