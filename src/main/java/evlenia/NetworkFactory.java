/*
 * Initializer for ServiceLocator.callbacks. It returns the shared CallbackSender.INSTANCE rather
 * than a new sender.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkFactory extends Lambda implements Function0 {

    public static final NetworkFactory INSTANCE = new NetworkFactory();

    @Override
    public final Object invoke() {
        // Reading this static field forces ServiceLocator's class initialization.
        Sentinel sentinel = ServiceLocator.sentinel;
        return CallbackSender.INSTANCE;
    }

    public NetworkFactory() {
        super(0);
    }
}
