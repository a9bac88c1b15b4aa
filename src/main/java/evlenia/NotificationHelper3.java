/*
 * Posts a notification when the link handler's canShow allows it. On Android O and later it first
 * creates the notification channel if it is missing, then takes a builder from the link handler or
 * falls back to DefaultNotificationBuilder, logs an analytics event, attaches the request's
 * content and delete intents, and posts under an id taken from a rotating queue before calling the
 * tab callback. Returns false only when canShow refuses; otherwise true, unless an exception
 * escapes.
 */
package evlenia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

/**
 * 通知辅助器
 */
public class NotificationHelper3 {
    /**
     * Seeds the id queue; with this single entry every call reuses 1110, so each new notification
     * replaces the previous one.
     */
    public static final int[] notificationIds = new int[]{
            1110
    };
    // Notification ids are handed out in rotation
    public static final LinkedList<Integer> idQueue = new LinkedList<>();

    static {
        for (int id : notificationIds) {
            idQueue.addLast(id);
        }
    }

    public static boolean showNotification(Context context, NotificationRequest request) {
        boolean canShow = DeepLinkOpener.INSTANCE.linkHandler.canShow(context, request);
        if (!canShow) {
            return false;
        }
        // Notification channels exist only from API 26; on older versions this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when the lookup finds none, so repeated calls reuse it.
            if (manager != null && manager.getNotificationChannel("") == null) {
                NotificationChannel channel = new NotificationChannel(
                        "", "", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }
        NotificationBuilder builder = DeepLinkOpener.INSTANCE.linkHandler.getBuilder(request);
        // Without a handler-supplied builder, a default one is made from the request's id and
        // large icon.
        if (builder == null) {
            Bitmap largeIcon = request.largeIcon;
            long id = request.id;
            builder = new DefaultNotificationBuilder(id, largeIcon);
        }

        AnalyticsLogger.logEvent("",
                ContextHelper.buildBundle(builder.getId(), request.source, "notify"), true);

        Notification notification = builder.buildNotification(context, request.content);
        // The intents are set after building, so they replace any the builder put on the
        // notification.
        notification.contentIntent = request.contentIntent;
        notification.deleteIntent = request.deleteIntent;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // poll and addLast keep the size constant, so the queue is empty only if notificationIds
        // is empty.
        if (idQueue.isEmpty()) {
            throw new IllegalStateException("impossible");
        }
        // Taking the head and re-adding it at the tail rotates the ids: with ids a and b, calls
        // use a, b, a, b, and so on.
        int id = idQueue.poll();
        idQueue.addLast(id);
        // Cancelling first removes any notification already shown under this id before the new one
        // is posted.
        manager.cancel(id);
        manager.notify(id, notification);

        TabCallback tabCallback =
                DeepLinkOpener.INSTANCE.linkHandler.getTabCallback();
        if (tabCallback != null) {
            tabCallback.onInit();
        }
        return true;
    }
}
