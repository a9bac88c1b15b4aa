/*
 * Initializer for display$delegate in ServiceLocator. It returns the shared DisplayInfo.INSTANCE
 * instead of a fresh object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisplayFactory extends Lambda implements Function0 {

    public static final DisplayFactory INSTANCE = new DisplayFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized first.
        Sentinel sentinel = ServiceLocator.sentinel;
        return DisplayInfo.INSTANCE;
    }

    public DisplayFactory() {
        super(0);
    }
}
