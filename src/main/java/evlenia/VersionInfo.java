package evlenia;

/** The start-up check switches read from the remote config (AppStartup.runStartupChecks). */
public class VersionInfo {
    public int major, minor, build, patch, custom;

    public VersionInfo() {
    }

    public VersionInfo(int major, int minor, int build, int patch, int custom) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.patch = patch;
        this.custom = custom;
    }
}
