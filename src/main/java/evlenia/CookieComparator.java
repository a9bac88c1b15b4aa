package evlenia;

import org.apache.http.cookie.Cookie;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares cookies by name, then by domain (ignoring case), then by path.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class CookieComparator implements Serializable, Comparator<Cookie> {

    private static final long serialVersionUID = 4466565437490631532L;

    @Override
    public int compare(final Cookie c1, final Cookie c2) {
        int result;
        result = c1.getName().compareTo(c2.getName());
        if (result == 0) {
            // do not differentiate empty and null domains; a domain without a dot gets ".local" appended
            String d1 = c1.getDomain();
            if (d1 == null) {
                d1 = "";
            } else if (d1.indexOf('.') == -1) {
                d1 = d1 + ".local";
            }
            String d2 = c2.getDomain();
            if (d2 == null) {
                d2 = "";
            } else if (d2.indexOf('.') == -1) {
                d2 = d2 + ".local";
            }
            result = d1.compareToIgnoreCase(d2);
        }
        if (result == 0) {
            String p1 = c1.getPath();
            if (p1 == null) {
                p1 = "/";
            }
            String p2 = c2.getPath();
            if (p2 == null) {
                p2 = "/";
            }
            result = p1.compareTo(p2);
        }
        return result;
    }
}
