/*
 * Initializer for downloads$delegate. It builds one new PageLoader4 from an empty string, and that
 * result is cached by the Lazy.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadsFactory extends Lambda implements Function0 {

    public static final DownloadsFactory INSTANCE = new DownloadsFactory();

    @Override
    public final Object invoke() {
        // Throws NullPointerException while ServiceLocator.emptyHolder is still unassigned.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new PageLoader4("");
    }

    public DownloadsFactory() {
        super(0);
    }
}
