package evlenia;

import java.util.concurrent.Executor;

/** The one-time install check InstallTracker.startInstallCheck starts (idle -> started -> finished). */
public class StartupSync {
    public static final StartupSync INSTANCE = new StartupSync();

    public enum STATES { idle, started, finished }

    public STATES state = STATES.idle;
    public StartupCallback callback;
    public final Executor executor = Executors3.BACKGROUND;
}
