/*
 * Initializer for encryption$delegate. It returns RewardedAdLoader.instance as that field stands
 * when the Lazy is first resolved.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardedAdFactory extends Lambda implements Function0 {

    public static final RewardedAdFactory INSTANCE = new RewardedAdFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return RewardedAdLoader.instance;
    }

    public RewardedAdFactory() {
        super(0);
    }
}
