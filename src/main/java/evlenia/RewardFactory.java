/*
 * Initializer for rewards$delegate. It returns the shared RewardLoader.INSTANCE, so resolving that
 * Lazy creates nothing.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardFactory extends Lambda implements Function0 {

    public static final RewardFactory INSTANCE = new RewardFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized first.
        Sentinel sentinel = ServiceLocator.sentinel;
        return RewardLoader.INSTANCE;
    }

    public RewardFactory() {
        super(0);
    }
}
