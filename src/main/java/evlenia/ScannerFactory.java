/*
 * Initializer for scanner$delegate. It returns the shared MediaFileScanner.INSTANCE, which
 * getScanner casts to AdHandler.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerFactory extends Lambda implements Function0 {

    public static final ScannerFactory INSTANCE = new ScannerFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator initialization before the return.
        Sentinel sentinel = ServiceLocator.sentinel;
        return MediaFileScanner.INSTANCE;
    }

    public ScannerFactory() {
        super(0);
    }
}
