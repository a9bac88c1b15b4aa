package evlenia;

/** ServiceLocator's cookie service (CookiesFactory hands out INSTANCE; AdScheduler keeps one as its cookie jar). */
public class CookieStore {
    public static final CookieStore INSTANCE = new CookieStore();
}
