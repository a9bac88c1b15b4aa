package evlenia;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's CoroutineContext under its obfuscated name; tbrt is its Element. */
public interface ousrub extends CoroutineContext {

    interface tbrt extends CoroutineContext.Element {
    }
}
