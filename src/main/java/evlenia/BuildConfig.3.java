/*
 * Fixed build flags: a release build with debug logs, strict mode and test mode all off, plus one
 * class name.
 */
package evlenia;

public final class BuildConfig {
    public static final String buildType = "release";
    public static final boolean debugLogs = false;
    public static final boolean strictMode = false;
    public static final boolean testMode = false;
    public static final String gamClassName = "org.commerce.mediation.source.Gam";
}
