/*
 * Result function whose no-argument invoke returns a value of type R.
 */
package evlenia;

public abstract interface Provider<R>
  extends ResultFunction<R>
{
  public abstract R invoke();
}
