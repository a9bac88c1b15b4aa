package evlenia;

/** What a push shows (PushNotifier, NotificationHelper2): its id, texts, the tap's uri, priority and how it is shown (type 1 expanded text, 2 plain). */
public class PushPayload {
    public int id;
    public String title;
    public String text;
    public String uri;
    public int priority;
    public int type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }
}
