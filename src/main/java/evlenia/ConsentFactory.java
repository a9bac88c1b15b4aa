/*
 * Initializer for load$delegate. It returns the shared ConsentLoader.INSTANCE each time it runs;
 * the Lazy runs it once.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentFactory extends Lambda implements Function0 {

    public static final ConsentFactory INSTANCE = new ConsentFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return ConsentLoader.INSTANCE;
    }

    public ConsentFactory() {
        super(0);
    }
}
