package evlenia;

/**
 * The main process's name, looked up once by AppBootstrap.
 */
public final class PrefsConfig {
    public static String prefsName;
}
