/*
 * Fixed constants for a release build, with the logging, testing and debug flags all turned off.
 */
package evlenia;

public final class AppBuildConfig {

    public static final boolean ENABLE_LOGGING = false;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.rocket.cleaner";
    public static final boolean ENABLE_TESTING = false;

}
