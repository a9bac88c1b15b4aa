/*
 * Initializer for keys$delegate in ServiceLocator. It returns the shared ContentLoader.INSTANCE
 * instead of a new object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeysFactory extends Lambda implements Function0 {

    public static final KeysFactory INSTANCE = new KeysFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return ContentLoader.INSTANCE;
    }

    public KeysFactory() {
        super(0);
    }
}
