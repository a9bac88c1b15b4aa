package evlenia;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's Dispatchers under another name its callers use (io, background, get: the IO pool). */
public final class CoroutineDispatchers {

    public static CoroutineDispatcher getIO() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher background() {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher get() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}
