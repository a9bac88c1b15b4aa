package evlenia;

/** A pushed message as MessageEntityParser reads and writes it (JSON, the push data map, the iso table). */
public class MessageEntity {
    public long expiryMillis;
    public String adUnitId;
    public String label;
    public long remoteTime;
    public String token;
    public int status;
    public long serverTime;
    public int attempts;
    public int messageType;
    /** When the message expires (epoch millis); 0 when it does not. */
    public long msgExpire;
}
