/*
 * Zero-argument initializer returning AdLoader6.INSTANCE, the same object that ProfileFactory
 * gives profile$delegate, built inside ServiceLocator's static block.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RulesFactory extends Lambda implements Function0 {

    public static final RulesFactory INSTANCE = new RulesFactory();

    @Override
    public final Object invoke() {
        // Reading this field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader6.INSTANCE;
    }

    public RulesFactory() {
        super(0);
    }
}
