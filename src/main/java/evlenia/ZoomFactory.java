/*
 * Initializer for zoom$delegate in ServiceLocator. It returns the shared ZoomLevel.INSTANCE rather
 * than a new object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZoomFactory extends Lambda implements Function0 {

    public static final ZoomFactory INSTANCE = new ZoomFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return ZoomLevel.INSTANCE;
    }

    public ZoomFactory() {
        // Arity 0 for the Lambda base class, matching Function0's invoke, which takes no
        // arguments.
        super(0);
    }
}
