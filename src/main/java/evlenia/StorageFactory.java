/*
 * Initializer for profileSync$delegate. It returns the shared ProfileSyncJobRunner.INSTANCE rather
 * than a new runner.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageFactory extends Lambda implements Function0 {

    public static final StorageFactory INSTANCE = new StorageFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return ProfileSyncJobRunner.INSTANCE;
    }

    public StorageFactory() {
        super(0);
    }
}
