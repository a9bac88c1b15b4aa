package evlenia;

/** A failed (or answered) ad request as StatusCodes reports it to the ad cache: ad id/url, status code, message. */
public class ErrorEvent {
    public final String adId;
    public final int code;
    public final String message;

    public ErrorEvent(String adId, int code, String message) {
        this.adId = adId;
        this.code = code;
        this.message = message;
    }

    public String getAdId() {
        return adId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
