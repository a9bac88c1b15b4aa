package evlenia;

/** Loads the remote config (at most every 10 hours: RemoteConfigManager) after a registered install starts. */
public class ConfigLoader implements Continuation2<Void, Object> {
    @Override
    public Object then(Executors3<Void> task) {
        RemoteConfigManager.getInstance().fetch(null);
        return null;
    }
}
