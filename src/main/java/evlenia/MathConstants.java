/*
 * Holds double-precision values of pi and Euler's number as shared constants.
 */
package evlenia;

public final class MathConstants extends ConstantsBase {
  /** Pi. */
  public static final double PI = 3.141592653589793D;

  /** Euler's number. */
  public static final double E = 2.718281828459045D;
}
