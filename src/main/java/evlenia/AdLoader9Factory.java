/*
 * Initializer for plugins$delegate. It returns the shared AdLoader9.INSTANCE, and
 * ServiceLocator.getUsers reads it through that Lazy.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLoader9Factory extends Lambda implements Function0 {

    public static final AdLoader9Factory INSTANCE = new AdLoader9Factory();

    @Override
    public final Object invoke() {
        // Forces ServiceLocator to be initialized; the local itself is not read again.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader9.INSTANCE;
    }

    public AdLoader9Factory() {
        super(0);
    }
}
