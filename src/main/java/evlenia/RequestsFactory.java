package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for requests$delegate. It returns the shared AdRequestHandler.instance rather than a
 * new object.
 */
public final class RequestsFactory extends Lambda implements Function0 {

    public static final RequestsFactory INSTANCE = new RequestsFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdRequestHandler.instance;
    }

    public RequestsFactory() {
        super(0);
    }
}
