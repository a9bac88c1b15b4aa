package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for listener$delegate. It returns the shared MediaImageLoader.instance rather than a new
 * object.
 */
public final class ListenerFactory extends Lambda implements Function0 {

    public static final ListenerFactory INSTANCE = new ListenerFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return MediaImageLoader.instance;
    }

    public ListenerFactory() {
        super(0);
    }
}
