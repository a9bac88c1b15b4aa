package evlenia;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's IO dispatcher under the names AppScope and ShareHandler use. */
public final class DispatcherHolder {

    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    public static final class Bounds {
        public static CoroutineDispatcher getDispatcher() {
            return Dispatchers.getIO();
        }
    }
}
