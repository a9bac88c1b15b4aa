package evlenia;

/**
 * A functional interface that has one method with two inputs and one return value and can
 * throw.
 */
public interface ThrowingBiFunction<T1, T2, R> {
    /**
     * Function with two values that returns a value and can throw.
     *
     * @param t1 first argument
     * @param t2 second argument
     * @return result
     * @throws Exception on error
     */
    @CheckResult2
    R apply(@CheckResult2 T1 t1, @CheckResult2 T2 t2) throws Exception;
}
