package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for clipboard$delegate. It returns the shared ScanController.instance rather than a
 * new object.
 */
public final class ClipboardFactory extends Lambda implements Function0 {

    public static final ClipboardFactory INSTANCE = new ClipboardFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return ScanController.instance;
    }

    public ClipboardFactory() {
        super(0);
    }
}
