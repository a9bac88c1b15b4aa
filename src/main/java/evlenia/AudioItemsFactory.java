/*
 * Initializer for audioItems$delegate. It builds a new AudioItemFactory, which the Lazy caches, so
 * getAudioItems keeps returning that one object.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioItemsFactory extends Lambda implements Function0 {

    public static final AudioItemsFactory INSTANCE = new AudioItemsFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException if ServiceLocator.emptyHolder has not been assigned yet.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new AudioItemFactory();
    }

    public AudioItemsFactory() {
        super(0);
    }
}
