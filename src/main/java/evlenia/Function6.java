/*
 * Declares a six-argument function type that fits wherever a Kotlin Function of R is expected.
 */
package evlenia;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
    R invoke(P1 param1, P2 param2, P3 param3, P4 param4, P5 param5, P6 param6);
}
