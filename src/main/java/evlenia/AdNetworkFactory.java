package evlenia;

/**
 * The ad network adapter for RemoteSettings' network type. The networks' init managers (the
 * AppLovin, Ceres and AdMob ones) are not in the build yet: no type maps to one, so BrowserApp
 * starts none.
 */
public final class AdNetworkFactory {
    public static AdNetworkAdapter create(int networkType) {
        return null;
    }
}
