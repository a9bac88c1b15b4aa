package evlenia;

/** ServiceLocator's fonts service (FontsFactory hands out INSTANCE). */
public final class RemoteConfigLoader {
    public static final RemoteConfigLoader INSTANCE = new RemoteConfigLoader();
}
