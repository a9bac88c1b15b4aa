/*
 * Initializer for tiles$delegate. It returns TileCache.instance as that field stands at first
 * resolution.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TilesFactory extends Lambda implements Function0 {

    public static final TilesFactory INSTANCE = new TilesFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return TileCache.instance;
    }

    public TilesFactory() {
        super(0);
    }
}
