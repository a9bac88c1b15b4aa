/*
 * A function from T to R whose apply may throw any checked exception.
 */
package evlenia;

public interface ThrowingFunction<T, R>
{
  R apply(@CheckResult2 final T t) throws Exception;
}
