package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for search$delegate. It returns the shared InterstitialLoader2.instance rather than
 * a new object.
 */
public final class SearchFactory extends Lambda implements Function0 {

    public static final SearchFactory INSTANCE = new SearchFactory();

    @Override
    public final Object invoke() {
        Sentinel sentinel = ServiceLocator.sentinel;
        return InterstitialLoader2.instance;
    }

    public SearchFactory() {
        super(0);
    }
}
