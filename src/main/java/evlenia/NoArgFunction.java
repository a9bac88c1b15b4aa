package evlenia;

/** Kotlin's Function0 under another name its callers use. */
public interface NoArgFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
