package evlenia;

/** Kotlin's Function1 under the name the news callbacks use. */
public interface Callback1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
