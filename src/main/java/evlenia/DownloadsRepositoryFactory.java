/*
 * Initializer for repository$delegate. It returns the shared DownloadsRepository.INSTANCE, so
 * resolving that Lazy never creates a repository.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadsRepositoryFactory extends Lambda implements Function0 {

    public static final DownloadsRepositoryFactory INSTANCE = new DownloadsRepositoryFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return DownloadsRepository.INSTANCE;
    }

    public DownloadsRepositoryFactory() {
        super(0);
    }
}
