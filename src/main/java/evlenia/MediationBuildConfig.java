/*
 * Constant settings of a release, non-debug library build: package name, version name and build
 * type.
 */
package evlenia;

public final class MediationBuildConfig {
  public static final String BUILD_TYPE = "release";
  
  public static final String LIBRARY_PACKAGE_NAME = "com.vungle.mediation";
  
  public static final String VERSION_NAME = "7.1.0.0";
  
  public static final boolean DEBUG = false;
}
