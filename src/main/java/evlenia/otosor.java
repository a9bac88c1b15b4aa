package evlenia;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's Dispatchers under its obfuscated name. */
public final class otosor {

    public static CoroutineDispatcher rb() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher otsobuwuo() {
        return Dispatchers.getMain();
    }
}
