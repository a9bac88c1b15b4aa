package evlenia;

/** Kotlin's Function2 under its obfuscated name. */
public interface rbew<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
