/*
 * Holds the library version string as a compile-time constant, which the compiler inlines into
 * callers.
 */
package evlenia;

public final class Version {
  public static final String VERSION = "21.1.0";
}
