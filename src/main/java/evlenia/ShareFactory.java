/*
 * Zero-argument initializer returning ShareHandler.INSTANCE, the same object that WizardFactory
 * gives wizard$delegate, built in ServiceLocator's static block.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareFactory extends Lambda implements Function0 {

    public static final ShareFactory INSTANCE = new ShareFactory();

    @Override
    public final Object invoke() {
        // Reading this field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return ShareHandler.INSTANCE;
    }

    public ShareFactory() {
        super(0);
    }
}
