/*
 * Compile-time constants describing a non-debug release build.
 */
package evlenia;

public final class BuildSettings {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
}
