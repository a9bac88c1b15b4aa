/*
 * Initializer for layout$delegate. It returns the shared BannerLoader.INSTANCE, so every reader of
 * that Lazy gets the same object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerFactory extends Lambda implements Function0 {

    public static final BannerFactory INSTANCE = new BannerFactory();

    @Override
    public final Object invoke() {
        // Reading this field forces ServiceLocator initialization before the return.
        Sentinel sentinel = ServiceLocator.sentinel;
        return BannerLoader.INSTANCE;
    }

    public BannerFactory() {
        super(0);
    }
}
