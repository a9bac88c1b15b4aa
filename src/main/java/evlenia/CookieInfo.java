/*
 * Read-only view of a cookie's attributes; the @LegacyApi members give version, comment, comment
 * URL and ports, and isExpired takes the date to test against.
 */
package evlenia;

import java.util.Date;

public interface CookieInfo {
    String getName();

    String getValue();
    
    boolean isPersistent();

    String getDomain();

    String getPath();

    boolean isSecure();

    Date getExpiryDate();
    
    @LegacyApi
    int getVersion();

    @LegacyApi
    String getComment();
    
    @LegacyApi
    String getCommentURL();
    
    @LegacyApi
    int[] getPorts();
    
    boolean isExpired(Date date);

}
