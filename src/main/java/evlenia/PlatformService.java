package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

/** A service found by ServiceLoader that PlatformInitializer installs. */
public abstract class PlatformService {
    public static final CopyOnWriteArrayList<PlatformService> installed = new CopyOnWriteArrayList<>();

    public static void install(PlatformService service) {
        installed.addIfAbsent(service);
    }
}
