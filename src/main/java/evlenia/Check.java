package evlenia;

/** One start-up check (AppStartup.runStartupChecks): false stops the start-up. */
public interface Check {
    boolean passes(VersionInfo info);
}
