package evlenia;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx's Dispatchers under the name its callers use; io is Kotlin's thread() with defaults. */
public final class Dispatchers {

    public static CoroutineDispatcher getIO() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    public static CoroutineDispatcher getDefault() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }

    public static CoroutineDispatcher background() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    /** thread(start, isDaemon, contextClassLoader, name, priority, block); mask bits 1, 2, 4, 8, 16 take the defaults. */
    public static Thread io(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int mask, Object marker) {
        return ThreadsKt.thread((mask & 1) != 0 || start, (mask & 2) == 0 && isDaemon, (mask & 4) != 0 ? null : contextClassLoader,
                (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? -1 : priority, block);
    }
}
