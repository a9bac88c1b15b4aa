package evlenia;

/** Kotlin's Function1 under its obfuscated name. */
public interface rwwrerr<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
