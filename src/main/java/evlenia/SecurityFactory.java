package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for security$delegate. It returns the shared MediaImageLoader.instance rather than a
 * new object.
 */
public final class SecurityFactory extends Lambda implements Function0 {

    public static final SecurityFactory INSTANCE = new SecurityFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return MediaImageLoader.instance;
    }

    public SecurityFactory() {
        super(0);
    }
}
