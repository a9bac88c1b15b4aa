/*
 * Seven-argument function returning R, whose apply may throw any checked Exception.
 */
package evlenia;

public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    @CheckResult2
    R apply(@CheckResult2 T1 t1, @CheckResult2 T2 t2, @CheckResult2 T3 t3, @CheckResult2 T4 t4, @CheckResult2 T5 t5, @CheckResult2 T6 t6, @CheckResult2 T7 t7) throws Exception;
}
