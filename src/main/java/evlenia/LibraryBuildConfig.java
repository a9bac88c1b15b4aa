/*
 * Compile-time constants that describe a release build with debugging off for the named library
 * package.
 */
package evlenia;

public final class LibraryBuildConfig {
    /**
     * 构建类型
     */
    public static final String buildType = "release";
    /**
     * 是否为调试构建
     */
    public static final boolean debug = false;
    /**
     * 库的包名
     */
    public static final String libraryPackage = "com.chad.library";
}
