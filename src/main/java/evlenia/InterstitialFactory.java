/*
 * Initializer for adService$delegate. It returns the shared InterstitialLoader.INSTANCE, so that
 * Lazy exposes this existing singleton.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterstitialFactory extends Lambda implements Function0 {

    public static final InterstitialFactory INSTANCE = new InterstitialFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return InterstitialLoader.INSTANCE;
    }

    public InterstitialFactory() {
        super(0);
    }
}
