/*
 * Compile-time build constants for a release build of a library component; since they are static
 * final primitives and strings, javac inlines them at each use.
 */
package evlenia;

public final class BuildInfo {

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "17.1.3";
  public static final String LIBRARY_NAME = "com.google.firebase.installations";
}
