/*
 * Holds constants for a release build of a library package. PERF_VERSION and PERF_TAG are assigned
 * in the static initializer rather than inline, so they are not compile-time constants and callers
 * read them at run time instead of inlining them.
 */
package evlenia;

public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final Boolean FLAG = Boolean.FALSE;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.perf";
    public static final String PERF_TAG;
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "20.1.0";
    public static final String PERF_VERSION;

    static {
        PERF_VERSION = "20.1.0";
        PERF_TAG = "FIREPERF";
    }
}
