/*
 * Initializer for autofill$delegate in ServiceLocator. It hands back the shared
 * AdSlotLoader.INSTANCE instead of building anything.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSlotFactory extends Lambda implements Function0 {

    public static final AdSlotFactory INSTANCE = new AdSlotFactory();

    @Override
    public final Object invoke() {
        // Reading this static field triggers ServiceLocator initialization if it has not run yet.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdSlotLoader.INSTANCE;
    }

    public AdSlotFactory() {
        super(0);
    }
}
