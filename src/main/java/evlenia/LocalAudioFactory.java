/*
 * Initializer for timers$delegate. It returns LocalAudioLoader.INSTANCE, the same object that
 * TrackingFactory gives tracker$delegate.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalAudioFactory extends Lambda implements Function0 {

    public static final LocalAudioFactory INSTANCE = new LocalAudioFactory();

    @Override
    public final Object invoke() {
        // Reading this field forces ServiceLocator initialization before the return.
        Sentinel sentinel = ServiceLocator.sentinel;
        return LocalAudioLoader.INSTANCE;
    }

    public LocalAudioFactory() {
        super(0);
    }
}
