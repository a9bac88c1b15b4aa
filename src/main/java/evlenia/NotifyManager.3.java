package evlenia;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.manage.file.db.bean.CustomContentEntity;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NewsBean;
import com.manage.file.db.bean.NotifyTypeBean;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import renvavik.MediaNotificationService;
import renvavik.QuizActivity2;

public class NotifyManager{
    public static final int NOTIFY_TYPE_WEATHER_BASIC = 200;
    public static final int NOTIFY_TYPE_WEATHER = 201;
    public static final int NOTIFY_TYPE_FINANCE = 202;
    public static final int NOTIFY_TYPE_CONTENT = 203;
    public static final int ACTION_SUN = 209;
    public static final int NOTIFY_TYPE_TEMPERATURE = 210;
    public static final int TYPE_CLEANER = -3;
    public static final int TYPE_BATTERY = -4;
    public static final int LEVEL_BATTERY=3;
    public static final int LEVEL_PROCESS=2;
    public static final int ACTION_CHECK = 205;
    public final ConcurrentLinkedQueue<Runnable> taskQueue;
    public NotifyHandler notifyHandler;
    public NotifyTypeBean notifyType;
    public boolean isEnabled;
    public long lastNotifyMillis ;
    public boolean dismissed;
    public List<NotifyTypeBean.LevelBean> levelList;
    public NotifyFrequencyChecker frequencyChecker;

    public final boolean showContentNotification(@NonNull Context context, boolean fixed, String source, String contentType) {
        if (!canShowNotification()) {
            return false;
        }
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews views = buildContentViews(context, fixed);
        bindContentViews(context, views, fixed);
        RemoteViews bigViews = buildContentBigViews(context, views, fixed);
        bindContentBigViews(context, bigViews, fixed);
        PendingIntent pendingIntent = createContentPendingIntent(context, fixed, contentType, false);
        orrrutosoCompat(context, pendingIntent, views, bigViews);
        if (isNotificationActive()) {
            PreferenceStore.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            if (fixed) {
                PreferenceStore.putValue(context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis());
            }
            NotifyFrequencyChecker.lastNotifyTime = System.currentTimeMillis();
            reportEvent(false, fixed, source, contentType, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = (Integer) PreferenceStore.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            PreferenceStore.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
            return true;
        }
        return false;
    }

    private void orrrutosoCompat(Context context, PendingIntent pendingIntent, RemoteViews views, RemoteViews bigViews) {
        showNotification(context, 203,
                buildNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 203,
                views, bigViews, pendingIntent));
    }

    public final int getBadgeDrawableResId(ResponseWeatherForecast weatherForecast) {
        Integer weatherIcon = WeatherForecastUtils.INSTANCE.getWeatherIcon(weatherForecast);
        return IconCodeMapper.INSTANCE.getBadgeRes(weatherIcon);
    }

    public final Intent createTextIntent(Context context, String contentType, boolean showNotify) {
        Intent intent;
        // Fall back to the default activity when no main activity is registered
        if (AppConfig.getInstance().mainActivityClass == null) {
            intent = new Intent(context, AppConfig.getInstance().defaultActivityClass);
        } else {
            intent = new Intent(context, AppConfig.getInstance().mainActivityClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), showNotify);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 204);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public final RemoteViews buildTextHeadsUpViews(Context context, String text) {
        RemoteViews views;
        if (Build.VERSION.SDK_INT >= 31) {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_text_v31);
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_text);
        }
        views.setTextViewText(R.id.notify_text, text);
        return views;
    }

    public void startMediaService(@NonNull Context context, int type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            ServiceUtils.startService(context, MediaNotificationService.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showWeatherNotification(Context context, String contentType, ResponseWeatherForecast weatherForecast) {
        if (!AppConfig.getInstance().isFeatureEnabled()) {
            return;
        }
        EventLogger.logTripleIfEnabled(true, StringDecoder.decode(new byte[]{}, new byte[]{}), contentType,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (WeatherDataHolder.instance.getCachedData() != null && showSunNotification(context, StringDecoder.decode(new byte[]{}, new byte[]{}), contentType)) {
            return;
        }
        if (!showForecastNotification(context, weatherForecast, contentType)) {
            showDefaultWeatherNotification(context, false, contentType);
        }
    }

    public final PendingIntent createLayoutViews(Context context, String contentType, String category, String contentId, boolean showNotify) {
        Intent intent = createLaunchIntent(context, contentType, category, contentId, showNotify);
        int requestCode = nextRequestCode();
        int flags = getPendingIntentFlags();
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public final Intent createQuizIntent(Context context, String contentType, boolean showNotify) {
        Intent intent = new Intent(context, QuizActivity2.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 208);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), showNotify);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public final RemoteViews buildToolViews(Context context, int level, RemoteViews views) {
        if (Build.VERSION.SDK_INT >= 31) {
            views = new RemoteViews(context.getPackageName(), R.layout.notify_tool_v31);
            if (level == 3) {
                views.setTextViewText(R.id.tool_title,
                        Html.fromHtml(String.format(context.getResources().getString(R.string.battery_title_format),
                        DeviceStatus.getInstance().getBatteryValue() + StringDecoder.decode(new byte[]{}, new byte[]{})), 0));
                views.setTextViewText(R.id.tool_action,
                        context.getResources().getString(R.string.battery_action));
            } else if (level == 1) {
                views.setTextViewText(R.id.tool_title, context.getResources().getString(R.string.clean_title));
                views.setTextViewText(R.id.tool_action,
                        context.getResources().getString(R.string.clean_action));
            } else {
                views.setTextViewText(R.id.tool_title,
                        Html.fromHtml(String.format(context.getResources().getString(R.string.process_title_format),
                        DeviceStatus.getInstance().getMemoryUsage() + StringDecoder.decode(new byte[]{}, new byte[]{})), 0));
                views.setTextViewText(R.id.tool_action, context.getResources().getString(R.string.process_action));
            }
        }
        return views;
    }

    public final void bindCustomContent(RemoteViews views, RemoteViews bigViews, CustomContentEntity entity, Bitmap bitmap) {
        if (bitmap == null) {
            views.setImageViewResource(R.id.custom_image, R.drawable.custom_image_default);
        } else {
            views.setImageViewBitmap(R.id.custom_image, bitmap);
        }
        int descId = R.id.custom_desc;
        views.setTextViewText(descId, entity.getDes());
        int titleId = R.id.custom_title;
        views.setTextViewText(titleId, entity.getTitle());
        bigViews.setTextViewText(descId, entity.getDes());
        bigViews.setTextViewText(titleId, entity.getTitle());
        if (bitmap == null) {
            bigViews.setViewVisibility(R.id.custom_image, 8);
        } else {
            int imageId = R.id.custom_image;
            bigViews.setViewVisibility(imageId, 0);
            bigViews.setImageViewBitmap(imageId, bitmap);
        }
    }

    public final PendingIntent createMediaPendingIntent(Context context, String contentType, MediaNotifyItemBean bean, boolean showNotify) {
        Intent intent = createMediaIntent(context, contentType, bean, showNotify);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingIntentFlags());
    }

    public final void showQuizNotification(@NonNull Context context, QuizBean quizBean, String contentType) {
        if (!canShowNotification()) return;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        PendingIntent pendingIntent = createActivityIntent(context, contentType, false);
        RemoteViews quizLayoutViews = buildQuizViews(context);
        RemoteViews quizLayoutViewsBig = buildQuizBigViews(context, quizLayoutViews);
        setQuizText(quizLayoutViews, quizLayoutViewsBig, quizBean);
        Notification notify = buildNotification(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                208, quizLayoutViews, quizLayoutViewsBig, pendingIntent);
        showNotification(context,208, notify);
        recordUpdateTime(context, 208);
        int count = (Integer) PreferenceStore.getValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        PreferenceStore.putValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ++count);
        PreferenceStore.putValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        NotifyFrequencyChecker.lastQuizNotifyTime = System.currentTimeMillis();
        if (isNotificationActive()) {
            reportQuizShown(contentType, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final boolean showTextNotification(Context context, String contentType, String subtitle) {
        if (!canShowNotification()) return false;
        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews smallHeadsUp = buildTextHeadsUpViews(context,  contentType);
        RemoteViews bigStyle = buildTextViews(context, smallHeadsUp, contentType);
        PendingIntent pendingIntent = createPendingIntent(context, subtitle, false);
        Notification notify = buildNotification(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                204, smallHeadsUp, bigStyle, pendingIntent);
        showNotification(context, 204, notify);
        if (isNotificationActive()) {
            PreferenceStore.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            reportEvent(
                    true,
                    false,
                    TimeUtils.getCurrentTimeString(),
                    subtitle,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            PreferenceStore.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            NotifyFrequencyChecker.lastNotifyTime = System.currentTimeMillis();
            recordUpdateTime(context, 204);
            int count = (Integer) PreferenceStore.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            PreferenceStore.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), ++count);
            return true;
        }
        return false;
    }

    public void handleNotifyType(@NonNull String type, @Nullable Object data) {
        try {
            Context context = AppContext.getContext();
            byte[] encoded = new byte[12];
            int index = 0;
            encoded[0] = -32;
            encoded[1] = -108;
            encoded[2] = -29;
            encoded[3] = -119;
            encoded[4] = -49;
            encoded[5] = -116;
            encoded[6] = -11;
            encoded[7] = -110;
            encoded[8] = -29;
            encoded[9] = -128;
            encoded[10] = -9;
            encoded[11] = -124;
            String tag = StringDecoder.decode(encoded, new byte[]{});
            int count = (Integer) PreferenceStore.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            switch (type.hashCode()) {
                case -331239923:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case -309518737:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 3377875:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    index = -1;
                    break;
                case 94746185:
                    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            showToolNotification(context, tag, count, 3);
                            NotifyTypeBean bean = this.notifyType;
                            if (bean != null) {
                                bean.reduceBatteryLevel();
                            }
                        }
                    } else {
                        showToolNotification(context, tag, count, 2);
                        NotifyTypeBean bean = this.notifyType;
                        if (bean != null) {
                            bean.reduceProcessLevel();
                        }
                    }
                } else {
                    showToolNotification(context, tag, count, 1);
                    NotifyTypeBean bean = this.notifyType;
                    if (bean != null) {
                        bean.reduceCleanLevel();
                    }
                }
            } else if (data instanceof NewsBean) {
                showNewsNotification(context, (NewsBean) data, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean requestNotificationPermission(Fragment fragment) {
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(AppContext.getApplication());
            boolean hasPermission = notificationManagerCompat.areNotificationsEnabled();
            if (!hasPermission) {
                EventLogger.logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                NotifyPermissionDialog permissionRationaleFragment = new NotifyPermissionDialog();
                permissionRationaleFragment.setListener(new NotifyPermissionDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        NotifyManager.getInstance().openNotificationSettings(fragment);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                if (fragment.getActivity() != null)
                    permissionRationaleFragment.show(fragment.getActivity().getSupportFragmentManager(), "");
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final PendingIntent createContentPendingIntent(Context context, boolean fixed, String contentType, boolean showNotify) {
        Intent intent = createContentIntent(context, fixed, contentType, showNotify);
        return PendingIntent.getActivity(context, nextRequestCode(), intent, getPendingIntentFlags());
    }

    public final void enqueueTask(@NonNull Runnable runnable) {
        taskQueue.offer(runnable);
        runNextTask();
    }

    public final void logNotifyEvent(String contentType, String title, String extra) {
        String time = TimeUtils.getCurrentTimeString();
        EventLogger.logQuintuple(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType, time, title, extra);
    }

    public void tryShowNotification(@NonNull Context context, String contentType) {
        if (frequencyChecker == null) {
            frequencyChecker = new NotifyFrequencyChecker();
        }
        if (frequencyChecker.canNotify(context, contentType)) {
            NotifyFrequencyChecker.lastNotifyTime = System.currentTimeMillis();
            postNotification(context, contentType);
        } else {
            AppConfig.logEvent(false, contentType, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }
}
