package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for wizard$delegate. It returns the shared ShareHandler.INSTANCE rather than a new
 * object.
 */
public final class WizardFactory extends Lambda implements Function0 {

    public static final WizardFactory INSTANCE = new WizardFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return ShareHandler.INSTANCE;
    }

    public WizardFactory() {
        super(0);
    }
}
