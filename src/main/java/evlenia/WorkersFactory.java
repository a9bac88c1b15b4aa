/*
 * Initializer for workers$delegate. It returns MediaFileLoader.instance as that field stands when
 * the Lazy is first resolved.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkersFactory extends Lambda implements Function0 {

    public static final WorkersFactory INSTANCE = new WorkersFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return MediaFileLoader.instance;
    }

    public WorkersFactory() {
        super(0);
    }
}
