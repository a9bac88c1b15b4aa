package evlenia;

/** Kotlin's Function0 under its obfuscated name. */
public interface ootobbrr<R> extends kotlin.jvm.functions.Function0<R> {
}
