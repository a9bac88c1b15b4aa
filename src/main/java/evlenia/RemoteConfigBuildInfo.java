package evlenia;

public final class RemoteConfigBuildInfo {
  /** Android library version. */
  public static final String LIBRARY_VERSION = "21.2.0";

  /** Library package name. */
  public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.remoteconfig";

  /** Library build type either debug or release. */
  public static final String BUILD_TYPE = "release";

  /** Library debug mode. */
  public static final boolean DEBUG = false;
}
