package evlenia;

/** A push notification's channel (NotificationHelper2.createChannelConfig): its code, channel id and the channel. */
public class NotificationConfig {
    public CodeHolder.Code code;
    public String message;
    public Object channel;
}
