/*
 * Initializer for tasks$delegate. It returns AdLoader2.instance, which getTasks then casts to
 * AdHandler.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLoader2Factory extends Lambda implements Function0 {

    public static final AdLoader2Factory INSTANCE = new AdLoader2Factory();

    @Override
    public final Object invoke() {
        // Reading this field forces ServiceLocator's class initialization before the return.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader2.instance;
    }

    public AdLoader2Factory() {
        super(0);
    }
}
