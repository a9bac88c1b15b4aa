/*
 * Constant settings of a release, non-debug library build: package name, version name and build
 * type.
 */
package evlenia;

public final class MessagingBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.messaging";
  
  public static final String BUILD_TYPE = "release";
  
  public static final String VERSION_NAME = "23.1.2";
  
  public static final boolean DEBUG = false;
}
