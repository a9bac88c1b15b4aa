package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for requests$delegate. It returns the shared AdRequestHandler.INSTANCE rather than a
 * new object.
 */
public final class RequestFactory extends Lambda implements Function0 {

    public static final RequestFactory INSTANCE = new RequestFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdRequestHandler.INSTANCE;
    }

    public RequestFactory() {
        super(0);
    }
}
