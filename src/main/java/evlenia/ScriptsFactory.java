/*
 * Initializer for scripts$delegate. It builds a new ScriptRunner, created once by the Lazy and
 * reused by getScripts.
 */
package evlenia;

import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScriptsFactory extends Lambda implements Function0 {

    public static final ScriptsFactory INSTANCE = new ScriptsFactory();

    @Override
    public final Object invoke() {
        // Fails with NullPointerException while ServiceLocator.emptyHolder is unassigned.
        Objects.requireNonNull(ServiceLocator.emptyHolder);
        return new ScriptRunner();
    }

    public ScriptsFactory() {
        super(0);
    }
}
