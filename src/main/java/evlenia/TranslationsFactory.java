/*
 * Initializer for sessions$delegate in ServiceLocator. It returns the shared DataSyncer.INSTANCE
 * rather than building a syncer.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TranslationsFactory extends Lambda implements Function0 {

    public static final TranslationsFactory INSTANCE = new TranslationsFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator initialization before the return.
        Sentinel sentinel = ServiceLocator.sentinel;
        return DataSyncer.INSTANCE;
    }

    public TranslationsFactory() {
        super(0);
    }
}
