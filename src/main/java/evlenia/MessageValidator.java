package evlenia;

import android.text.TextUtils;

/** Checks a pushed message before it is kept: one without an id is dropped, one past its expiry has no time left. */
public final class MessageValidator {
    public static boolean shouldDrop(MessageEntity entity) {
        return TextUtils.isEmpty(entity.adUnitId);
    }

    public static long remainingTime(MessageEntity entity) {
        return entity.msgExpire == 0 ? Long.MAX_VALUE : entity.msgExpire - System.currentTimeMillis();
    }

    /** Whether a message handed on (PushDispatcher) is still to be shown: it has an id and time left. */
    public static boolean validate(android.content.Context context, MessageEntity entity) {
        return !shouldDrop(entity) && remainingTime(entity) > 0;
    }
}
