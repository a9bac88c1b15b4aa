package evlenia;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx's CoroutineScope() and dispatchers under the name their callers use. */
public final class DispatcherProvider {

    public static CoroutineScope scopeFor(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Callbacks of the ad loaders go back on the main thread. */
    public static CoroutineDispatcher callbackDispatcher() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }

    public static CoroutineDispatcher getDefault() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }

    public static CoroutineScope getMain() {
        return CoroutineScopeKt.MainScope();
    }
}
