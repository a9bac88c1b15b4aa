/*
 * Initializer for syncJobs$delegate in ServiceLocator. It returns the shared
 * SyncJobRunner.INSTANCE instead of a new runner.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncJobFactory extends Lambda implements Function0 {

    public static final SyncJobFactory INSTANCE = new SyncJobFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return SyncJobRunner.INSTANCE;
    }

    public SyncJobFactory() {
        super(0);
    }
}
