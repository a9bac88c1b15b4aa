package evlenia;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx's MainScope() under its obfuscated name. */
public final class oewuwb {

    public static CoroutineScope tbrt() {
        return CoroutineScopeKt.MainScope();
    }
}
