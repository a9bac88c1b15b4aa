/*
 * Each static method wraps the given url, a status code and a decoded message into an ErrorEvent.
 * It passes the event to sendErrorEvent on the instance returned by
 * PrefetchManager2.getInstance(). The 200 case goes through the same call.
 */
package evlenia;

public class StatusCodes {

    public static final int STATUS_OK = 200;

    public static final int STATUS_UNAUTHORIZED = 401;

    public static final int STATUS_PAYMENT_REQUIRED = 402;

    public static final int STATUS_BAD_REQUEST = 400;

    public static final int STATUS_FORBIDDEN = 403;

    public static final int STATUS_NOT_FOUND = 404;

    public static final int STATUS_METHOD_NOT_ALLOWED = 405;


    public static void paymentRequired(String url) {
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_PAYMENT_REQUIRED, MessageCodecSupport.codec.decode(new byte[]{},new byte[]{-76,74})));
    }

    public static void methodNotAllowed(String url) {
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_METHOD_NOT_ALLOWED,MessageCodecSupport.codec.decode(new byte[]{},new byte[]{})));
    }

    public static void unauthorized(String url) {
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_UNAUTHORIZED,MessageCodecSupport.codec.decode(new byte[]{},new byte[]{-108,89})));
    }

    public static void ok(String url) {
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_OK,MessageCodecSupport.codec.decode(new byte[]{},new byte[]{13,102})));
    }

    public static void badRequest(String url) {
        // Only this message is prefixed with the url itself, so the url appears both as the
        // event's url and at the start of its text.
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_BAD_REQUEST, url + MessageCodecSupport.codec.decode(new byte[]{},new byte[]{})));

    }

    public static void forbidden(String url) {
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_FORBIDDEN,MessageCodecSupport.codec.decode(new byte[]{},new byte[]{})));
    }

    public static void serviceUnavailable(String url) {
        // The code 503 has no named constant in this class, and its message is a plain literal
        // rather than a decoded one.
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, 503, "no network"));
    }

    public static void notFound(String url) {
        PrefetchManager2.getInstance().sendErrorEvent(new ErrorEvent(url, STATUS_NOT_FOUND, MessageCodecSupport.codec.decode(new byte[]{},new byte[]{-25,109})));
    }
}
