package evlenia;

/** The service AdScheduler.getUserAgent() hands out: the app's user agent text. */
public final class UserAgentProvider {
    public String getUserAgent() {
        return UserAgent.getUserAgent();
    }
}
