package evlenia;

/** Kotlin's Continuation under another name its callers use (of Object, like otuwr: see there). */
public interface SuspendContinuation<T> extends kotlin.coroutines.Continuation<Object> {
}
