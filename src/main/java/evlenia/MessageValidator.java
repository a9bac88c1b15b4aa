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
}
