/*
 * Generic transform that turns a Single of T into a result of type R.
 */
package evlenia;

public interface Mapper3<T, R> {

      @CheckResult2
      R map(@CheckResult2 Single<T> upstream);

}
