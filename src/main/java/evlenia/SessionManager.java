package evlenia;

/** The app server session: the cookie sent with the news and chat requests. */
public final class SessionManager {
    public static final Companion Companion = new Companion();
    public static final SessionManager instance = new SessionManager();

    public String cookie = "";

    public String getCookie() {
        return cookie;
    }

    public static final class Companion {
        public SessionManager getInstance() {
            return instance;
        }
    }
}
