package evlenia;

/** The fourth start-up check: with the custom switch on, a debuggable build does not pass. */
public class StartupRule implements Check {
    @Override
    public boolean passes(VersionInfo info) {
        return info.major != 1 || info.custom != 1 || !AppInfo.isDebugBuild();
    }
}
