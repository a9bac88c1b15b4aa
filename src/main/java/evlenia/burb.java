package evlenia;

import kotlin.jvm.functions.Function3;

/** Kotlin's three-argument function under the obfuscated name. */
public interface burb<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
