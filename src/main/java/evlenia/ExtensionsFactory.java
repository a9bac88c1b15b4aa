/*
 * Zero-argument initializer returning the shared AdLoader5.INSTANCE. ServiceLocator passes it to
 * lazy inside its static block.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtensionsFactory extends Lambda implements Function0 {

    public static final ExtensionsFactory INSTANCE = new ExtensionsFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return AdLoader5.INSTANCE;
    }

    public ExtensionsFactory() {
        super(0);
    }
}
