/*
 * Holds one shared boxed false, autoboxed from the primitive literal.
 */
package evlenia;

public final class BooleanConstants {
  public static final Boolean FALSE = false;
}
