package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for proxy$delegate. It returns the shared PreloadController.instance rather than a
 * new object.
 */
public final class ProxyFactory extends Lambda implements Function0 {

    public static final ProxyFactory INSTANCE = new ProxyFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return PreloadController.instance;
    }

    public ProxyFactory() {
        super(0);
    }
}
