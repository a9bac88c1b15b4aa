package evlenia;

/** Kotlin's Continuation under another name its callers use (of Object whatever its own type argument). */
public interface ContinuationHandle<T> extends kotlin.coroutines.Continuation<Object> {
}
