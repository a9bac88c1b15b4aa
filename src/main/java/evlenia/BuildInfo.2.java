/*
 * Build-time constants: library package name, release build type, debug off.
 */
package evlenia;

public final class BuildInfo {
   public static final String LIBRARY_PACKAGE_NAME = "com.gyf.immersionbar.components";
   public static final boolean DEBUG = false;
   public static final String BUILD_TYPE = "release";
}
