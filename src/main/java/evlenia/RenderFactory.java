/*
 * Initializer for render$delegate in ServiceLocator. It returns the shared RenderTree.INSTANCE
 * rather than building a tree.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenderFactory extends Lambda implements Function0 {

    public static final RenderFactory INSTANCE = new RenderFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return RenderTree.INSTANCE;
    }

    public RenderFactory() {
        super(0);
    }
}
