package evlenia;

public final class BuildConfig3 {
    // True if the build is a debug build, false otherwise.
    public static final boolean DEBUG = false;

    // The build type name.
    public static final String BUILD_TYPE = "release";

    // The product flavor name.
    public static final String FLAVOR = "";
}
