package evlenia;

import androidx.annotation.NonNull;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/** A long-lived coroutine scope on one dispatcher; a failed child does not cancel the others. */
public abstract class ScopeBase implements CoroutineScope {
    private CoroutineContext context;

    @NonNull
    public abstract CoroutineDispatcher getDispatcher();

    @NonNull
    @Override
    public synchronized CoroutineContext getCoroutineContext() {
        if (context == null) {
            context = SupervisorKt.SupervisorJob(null).plus(getDispatcher());
        }
        return context;
    }

    @NonNull
    public final CoroutineScope getScope() {
        return this;
    }
}
