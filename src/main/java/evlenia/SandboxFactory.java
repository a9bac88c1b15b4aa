/*
 * Initializer for sandbox$delegate. It builds a new TempDownloadFetcher, which the Lazy caches, so
 * getSandbox always returns that one object.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SandboxFactory extends Lambda implements Function0 {

    public static final SandboxFactory INSTANCE = new SandboxFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException if ServiceLocator.emptyHolder has not been assigned yet.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new TempDownloadFetcher();
    }

    public SandboxFactory() {
        super(0);
    }
}
