package evlenia;

/** Kotlin's Function2 under another name its callers use. */
public interface Callable2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
