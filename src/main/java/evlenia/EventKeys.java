package evlenia;

/** Keys of the push events (PushDispatcher, PushNotifier); the names are not in the code: these are in the style of the app's other keys (GUESS). */
public final class EventKeys {
    public static final String EVENT_NAME = "push";
    public static final String KEY_SOURCE = "from_source_s";
    public static final String KEY_ACTION = "action_s";
    public static final String KEY_TYPE = KEY_SOURCE;
    public static final String KEY_EVENT = KEY_ACTION;
    public static final String KEY_AD_UNIT_ID = "msg_id_s";
    public static final String KEY_ROUTE_ID = "route_id_s";
    public static final String KEY_ROUTE_NAME = "route_name_s";
    public static final String KEY_ID = "id_s";
    public static final String KEY_TITLE = "title_s";
    public static final String KEY_LABEL = "label_s";
    public static final String KEY_CHANNEL = "channel_s";
}
