package evlenia;

/** Kotlin's Function1 under another name its callers use. */
public interface UnaryFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
