/*
 * Zero-argument initializer for ServiceLocator's adLoader$delegate. It returns the shared
 * AdLoader10.INSTANCE rather than building an object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLoader10Factory extends Lambda implements Function0 {

    public static final AdLoader10Factory INSTANCE = new AdLoader10Factory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized first.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader10.INSTANCE;
    }

    public AdLoader10Factory() {
        super(0);
    }
}
