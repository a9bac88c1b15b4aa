package evlenia;

/**
 * The record of one ad request: its placement, ad type, when it ran and how it ended (an HTTP-like
 * status code and a message).
 */
public class AdConfig3 {
    public final String placementId;
    public final String adType;
    public String id = "";
    public long timestamp;
    public int code;
    public String message;

    public AdConfig3(String placementId, String adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    public void respond(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
