package evlenia;

/**
 * The app's runtime state under the name some callers use: the process state and the init flag
 * are AppEnvironment's, the remote ad settings are AdConfig4.
 */
public final class AppRuntime {

    public static boolean isInitialized() {
        return AppEnvironment.isReady();
    }

    public static int getProcessState() {
        return AppEnvironment.processState;
    }

    public static AdConfig4 getRemoteConfig() {
        return AdConfig4.getInstance();
    }
}
