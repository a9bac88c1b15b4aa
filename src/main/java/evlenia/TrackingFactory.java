package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for tracker$delegate. It returns the shared LocalAudioLoader.INSTANCE rather than a new
 * object.
 */
public final class TrackingFactory extends Lambda implements Function0 {

    public static final TrackingFactory INSTANCE = new TrackingFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return LocalAudioLoader.INSTANCE;
    }

    public TrackingFactory() {
        super(0);
    }
}
