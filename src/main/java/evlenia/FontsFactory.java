/*
 * Initializer for fonts$delegate. It returns the shared RemoteConfigLoader.INSTANCE rather than
 * creating an object.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FontsFactory extends Lambda implements Function0 {

    public static final FontsFactory INSTANCE = new FontsFactory();

    @Override
    public final Object invoke() {
        // Forces ServiceLocator initialization before the singleton is returned.
        Sentinel sentinel = ServiceLocator.sentinel;
        return RemoteConfigLoader.INSTANCE;
    }

    public FontsFactory() {
        super(0);
    }
}
