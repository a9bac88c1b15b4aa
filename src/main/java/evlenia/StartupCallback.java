package evlenia;

/** What InstallTracker.startInstallCheck hands the install check (StartupSync.callback); no file calls a member of it. */
public class StartupCallback {
}
