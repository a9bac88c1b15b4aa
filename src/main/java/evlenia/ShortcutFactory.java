/*
 * Initializer for shortcuts$delegate in ServiceLocator. It returns the shared ShortcutMap.INSTANCE
 * instead of a new map.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShortcutFactory extends Lambda implements Function0 {

    public static final ShortcutFactory INSTANCE = new ShortcutFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized first.
        Sentinel sentinel = ServiceLocator.sentinel;
        return ShortcutMap.INSTANCE;
    }

    public ShortcutFactory() {
        super(0);
    }
}
