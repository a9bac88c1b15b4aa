/*
 * Shared string keys and integer type codes for fields of a push message and its notification
 * payload, so every reader and writer of a message uses the same spelling.
 */
package evlenia;

public class PushMessageKeys {
    public static final String CHANNEL = "channel";
    public static final String APP_ID = "appid";
    public static final String MESSAGE_ID = "messageId";
    public static final String MODULE = "module";
    /**
     * Top-level key is camelCase; NotificationKeys.MESSAGE_TYPE is a separate key spelled
     * "message_type".
     */
    public static final String MESSAGE_TYPE = "messageType";
    public static final String VALID_TIME = "validtime";

    public static final String BODY = "body";
    public static final String TIME = "time";

    public static final String EMPTY = "";

    /**
     * Keys read from the notification part of a push message; multi-word keys here use snake_case,
     * unlike the top-level keys.
     */
    public static class NotificationKeys {
        /**
         * Type codes are ints rather than key strings; only the values 1 and 2 are defined.
         */
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;

        public static final String ICON = "icon";

        public static final String WEAK_NOTIFICATION = "weak_notification";

        public static final String TAG = "tag";

        public static final String ACTION_MAIN = "action_main";

        public static final String ACTION_BUTTON = "action_button";

        public static final String TITLE = "title";

        public static final String EXTRA = "extra";

        public static final String DESCRIPTION = "description";

        public static final String SUB_TITLE = "sub_title";

        public static final String CARD_STYLE = "card_style";

        public static final String BIG_IMAGE = "big_image";

        public static final String REPLACE_OLD = "replace_old";

        public static final String MESSAGE_TYPE = "message_type";

        public static final String FEEDBACK_PROB = "feedback_prob";

        public static final String BUTTON = "button";
    }
}
