package evlenia;

/** Kotlin's Function2 under the name the news callbacks use. */
public interface Callback2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
