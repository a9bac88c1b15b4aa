package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for profile$delegate. It returns the shared AdLoader6.INSTANCE rather than a new
 * object.
 */
public final class ProfileFactory extends Lambda implements Function0 {

    public static final ProfileFactory INSTANCE = new ProfileFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader6.INSTANCE;
    }

    public ProfileFactory() {
        super(0);
    }
}
