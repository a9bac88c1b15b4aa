/*
 * Builds and posts push notifications, along with the PendingIntent that opens when one is tapped.
 * createChannelConfig supplies a default channel on Android O and later. createContentIntent packs
 * the message fields into an activity intent. showNotification combines the payload, style, icons
 * and intent into one notification. The hashed payload id is used both as the notification id and
 * as the PendingIntent request code, so each message id has its own intent slot.
 */
package evlenia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public abstract class NotificationHelper2 {

    public void showNotification(Context context, NotificationCompat.Style style, PushPayload notificationData,
                                 Bitmap bigPicture, String contentText, int smallIcon, Bitmap bigIcon, PendingIntent contentIntent,
                                 String channelId, Object channelObj) {
        // The title comes from the payload, while the body text is passed in separately as
        // contentText.
        String contentTitle = notificationData.getTitle();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        // Styling
        boolean styled = false;
        // 1. BigTextStyle
        if (style instanceof NotificationCompat.BigTextStyle) {
            NotificationCompat.BigTextStyle bigTextStyle = (NotificationCompat.BigTextStyle) style;
            if (!TextUtils.isEmpty(contentTitle)) {
                bigTextStyle.setBigContentTitle(contentTitle);
            }
            if (!TextUtils.isEmpty(contentText)) {
                bigTextStyle.bigText(contentText);
            }

            builder.setStyle(bigTextStyle);
        } else if (style instanceof NotificationCompat.BigPictureStyle) {

            NotificationCompat.BigPictureStyle bigPictureStyle = (NotificationCompat.BigPictureStyle) style;
            if (bigPicture != null) {
                bigPictureStyle.bigPicture(bigPicture);
                // hide the large icon while expanded
                bigPictureStyle.bigLargeIcon(null);
                styled = true;
            }
            if (!TextUtils.isEmpty(contentTitle)) {
                bigPictureStyle.setBigContentTitle(contentTitle);
            }
            if (!TextUtils.isEmpty(contentText)) {
                bigPictureStyle.setSummaryText(contentText);
            }

            // only apply the style when a picture was set
            if (styled) {
                builder.setStyle(bigPictureStyle);
            }
        }

        // builder params
        builder.setSmallIcon(smallIcon);
        if (bigIcon != null) {
            builder.setLargeIcon(bigIcon);
        }
        if (!TextUtils.isEmpty(contentTitle)) {
            builder.setTicker(contentTitle);
        }
        if (!TextUtils.isEmpty(contentTitle)) {
            builder.setContentTitle(contentTitle);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (!TextUtils.isEmpty(contentText)) {
            builder.setContentText(contentText);
        }

        builder.setAutoCancel(true);

        // Maximum priority is set only below Android O and only when the payload priority is not
        // 1. On O and later, the channel importance plays that role.
        if (notificationData.getPriority() != 1) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
        }

        // DEFAULT==-1
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);

        Notification notification = builder.build();
        try {
            // On O and later, a channel passed in channelObj gets badges and high importance and
            // is created before posting. Other objects, or null, are skipped.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (channelObj instanceof NotificationChannel) {
                    NotificationChannel notificationChannel = (NotificationChannel) channelObj;
                    notificationChannel.setShowBadge(true);
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            // notify
            notificationManager.notify(NotificationIdMapper.hashId(notificationData.getId()), notification);
        } catch (Exception t) {
            // ignored.
        }
    }

    /**
     * Bundles the entity token and label, the payload title, id and uri, and the entity serialized
     * as JSON under the extra_* keys. The target activity comes from ActivityResolver.
     */
    public PendingIntent createContentIntent(Context context, MessageEntity pendingAdRequest, PushPayload notificationData) {

        // Prepare the intent which is triggered if the
        // notification is selected
        Intent mainIntent = new Intent(context, ActivityResolver.getInstance().getTargetActivity());
        Bundle mainBundle = new Bundle();
        mainBundle.putString("extra_id", pendingAdRequest.token);
        // extra data
        mainBundle.putString("extra_arg1", notificationData.getTitle());
        mainBundle.putInt("extra_arg2", notificationData.getId());
        mainBundle.putString("extra_uri", notificationData.getUri());
        mainBundle.putString("extra_arg3", pendingAdRequest.label);

        String json = MessageEntityParser.toJson(pendingAdRequest);
        mainBundle.putString("extra_arg4", json);

        // extra data end

        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // NEW_TASK with CLEAR_TASK starts the target in a fresh task, replacing any existing task
        // of the app.
        mainIntent.putExtras(mainBundle);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code. Android 12 (S) and later require a mutability flag, so IMMUTABLE is added
        // there.
        int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // 1. getActivity
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, NotificationIdMapper.hashId(notificationData.getId()), mainIntent, pendingIntentFlag);
        // contentIntent
        return pendingIntent;
    }

    /**
     * Sets only the default code before Android O. On O and later, config.message doubles as the
     * channel id, so both stay equal, and the channel gets a fixed name, description and default
     * importance.
     */
    public NotificationConfig createChannelConfig() {
        NotificationConfig notificationConfig = new NotificationConfig();
        // default
        notificationConfig.code = CodeHolder.Code.DEFAULT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationConfig.message = "";

            NotificationChannel notificationChannel = new NotificationChannel(notificationConfig.message, "firebase push",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("message fcm push");
            notificationConfig.channel = notificationChannel;
        }

        return notificationConfig;
    }
}
