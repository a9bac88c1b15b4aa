package evlenia;

/** The SDK's build settings that PageInfo2 reports (channel, package, SDK version, platform). */
public final class SdkConfig {
    public static String channel = "";
    public static String appPackage = "";
    public static int sdkVersion;
    public static String platform = "";
}
