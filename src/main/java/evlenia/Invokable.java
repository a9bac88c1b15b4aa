package evlenia;

/** Kotlin's Function0 under the name WorkerThreadUtils and EventDispatchTask use. */
public interface Invokable<R> extends kotlin.jvm.functions.Function0<R> {
}
