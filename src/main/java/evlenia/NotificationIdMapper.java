package evlenia;

/** The notification id of a push's payload id (NotificationHelper2): the id itself. */
public final class NotificationIdMapper {
    public static int hashId(int id) {
        return id;
    }
}
