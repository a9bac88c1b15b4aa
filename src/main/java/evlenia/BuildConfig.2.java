/*
 * Compile-time constants for a release build without a flavor.
 */
package evlenia;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  /**
   * A -1 sentinel value, kept as a constant.
   */
  public static final int INVALID_ID = -1;

  public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.crashlytics.ktx";

  public static final String VERSION_NAME = "18.2.11";

  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";
}
