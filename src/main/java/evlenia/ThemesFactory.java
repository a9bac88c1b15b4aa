/*
 * Initializer for themes$delegate in ServiceLocator. It returns the shared AdLoader3.INSTANCE, not
 * a new object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemesFactory extends Lambda implements Function0 {

    public static final ThemesFactory INSTANCE = new ThemesFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader3.INSTANCE;
    }

    public ThemesFactory() {
        super(0);
    }
}
