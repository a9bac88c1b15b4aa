/*
 * Initializer for sessionTasks$delegate. It returns the shared SessionTask.INSTANCE rather than a
 * new task.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionsFactory extends Lambda implements Function0 {

    public static final SessionsFactory INSTANCE = new SessionsFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized.
        Sentinel sentinel = ServiceLocator.sentinel;
        return SessionTask.INSTANCE;
    }

    public SessionsFactory() {
        super(0);
    }
}
