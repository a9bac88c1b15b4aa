/*
 * Initializer for history$delegate in ServiceLocator. It returns the shared
 * HistorySyncJobRunner.INSTANCE, not a new runner.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistorySyncFactory extends Lambda implements Function0 {

    public static final HistorySyncFactory INSTANCE = new HistorySyncFactory();

    @Override
    public final Object invoke() {
        // Reading this static field triggers ServiceLocator initialization if it is still pending.
        Sentinel sentinel = ServiceLocator.sentinel;
        return HistorySyncJobRunner.INSTANCE;
    }

    public HistorySyncFactory() {
        super(0);
    }
}
