/*
 * Builds and posts the app's notifications with Android RemoteViews and NotificationManagerCompat,
 * and leaves channels, layout filling, intents, posting and scheduling to abstract hooks that a
 * subclass supplies. showNotification runs a fixed pipeline: create the channel, inflate the
 * views, fill state and texts, make a PendingIntent, then build and post under NOTIFY_ID_WEATHER.
 * postAlert checks a config flag and a throttle, picks an ad type, and defers the typed
 * notification through enqueueTask. Instances share a lazily created static manager, and each
 * instance keeps a synchronized request-code counter so every PendingIntent it builds gets a
 * distinct code. Static helpers forward calls to a given instance's hooks.
 */
package evlenia;

import com.peltalio.browser.R;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.garralia.weather.model.City;
import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.TwelveHoursWeather;
import com.garralia.weather.model.UnitInfo;
import com.garralia.weather.model.WeatherForecast;
import com.manage.file.db.bean.CustomContentEntity;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NewsBean;
import com.manage.file.db.bean.NotifyTypeBean;
import java.util.ArrayList;
import java.util.List;
import renvavik.SplashActivity7;

/**
 * Fields used below but not declared here, such as throttle, notifyType and lastUpdateTime, come
 * from the NotifyHelper superclass chain.
 */
public abstract class NotificationCenter extends NotifyHelper {
    public boolean isEnabled;
    public boolean loggingEnabled;
    /**
     * Final and set to false in the constructor, so it stays false for the life of the instance.
     */
    public final boolean enabled;
    public static final int ACTION_SHOW = 1;
    public final String tag = NotificationCenter.class.getSimpleName();

    /**
     * Changed only by the synchronized nextRequestCode, which pre-increments it. Because it starts
     * at 0, the first code handed out is 1.
     */
    public volatile int requestCode;
    public static final int ACTION_DEFAULT = 2;

    /**
     * Static, so every instance shares one manager. It stays null until getNotificationManager
     * first runs.
     */
    public static NotificationManagerCompat notificationManager;

    /**
     * Synchronized so that concurrent first calls create only one manager. Later calls return that
     * cached instance whatever context they pass.
     */
    public static synchronized NotificationManagerCompat getNotificationManager(@NonNull Context context) {
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }
        return notificationManager;
    }
    public NotifyCallback callback;
    public static final int STATE_NONE = 0;

    public static final int NOTIFY_ID_BASE = 204;

    public static final int LEVEL_BATTERY = 3;
    public static final int NOTIFY_ID_WEATHER = 202;
    /**
     * Starts as an empty list. levels, by contrast, is not assigned in this class and stays null
     * until something sets it.
     */
    public List<NotifyTypeBean.LevelBean> allLevels = new ArrayList<>();
    public List<NotifyTypeBean.LevelBean> levels;
    public static final int ACTION_CHECK = 205;

    /**
     * Derived from ACTION_CHECK, giving 205 + 3 = 208.
     */
    public static final int ACTION_REFRESH = ACTION_CHECK + 3;
    public final NotifyCache cache;
    public static final int REQUEST_CODE_SETTINGS = 1100;
    public boolean dismissed;

    // Implemented by NotifyManager, the lowest layer of the one persistent-notification object
    public abstract void createChannel(Context context, String channelId, String name);
    public abstract void setStateViews(Context context, RemoteViews views, int value);
    public abstract RemoteViews applyPackageViews(Context context, RemoteViews views);
    public abstract void setNotificationTexts(Context context, RemoteViews views, int messageType);
    public abstract PendingIntent createPendingActivity(Context context, int from, String type);
    public abstract Notification buildNotification(Context context, String channelId, int notificationId, RemoteViews bigView, RemoteViews smallView, PendingIntent pendingIntent);
    public abstract void postNotification(Context context, int notificationId, Notification notification);
    public abstract boolean notificationsEnabled();
    public abstract void enqueueTask(Runnable runnable);
    public abstract void showWeatherNotification(Context context, String contentType, ResponseWeatherForecast forecast);
    public abstract void showNotificationWithType(Context context, String tag, int count, int notifyType);
    public abstract void refreshNotificationLevels(Context context, String source);
    public abstract String currentWeatherText(ResponseWeatherForecast forecast);
    public abstract void notifyWithTimestamp(Context context, int id);
    public abstract void loadNewsImage(Context context, NewsBean newsBean, String source);
    public abstract void postNewsNotification(Context context, String tag, NewsBean entity, Bitmap bitmap, boolean isQuiz);
    public abstract void loadCustomImage(Context context, CustomContentEntity entity, String source);
    public abstract void showCustomEntity(Context context, String source, CustomContentEntity entity, Bitmap bitmap);
    public abstract Intent buildLaunchIntent(Context context, String targetUrl, String title, String tag, boolean isQuiz, boolean isAlt);
    public abstract Intent createActivityIntent(Context context, int from, String type, boolean isShowNow);
    public abstract void notifyMedia(Context context, String channel, Bitmap largeIcon, MediaNotifyItemBean notify);
    public abstract void handleQuizClick(Context context, String tag);

    /**
     * Fixes enabled at false and gives each instance its own NotifyCache.
     */
    public NotificationCenter() {
        enabled = false;
        cache = new NotifyCache();
    }

    /**
     * Targets SplashActivity7 unless the config supplies a fallbackClass. It then adds six extras,
     * including the flags needTask and launch, the constant 203 and the type string.
     */
    public final Intent createSplashIntent(Context context, boolean needTask, String type, boolean launch) {
        Intent intent;

        if (AppConfig.getInstance().fallbackClass == null) {
            intent = new Intent(context, SplashActivity7.class);
        } else {
            intent = new Intent(context, AppConfig.getInstance().fallbackClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), launch);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), needTask);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 203);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        // Pinning the package keeps the intent resolving only inside this app.
        intent.setPackage(context.getPackageName());

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as a service or receiver.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Makes two attempts. The first sends a settings action with the package and uid as extras; if
     * that throws, the second sends an action whose data is a Uri built from a scheme and the
     * package name. Both use request code 1100, equal to REQUEST_CODE_SETTINGS, so the fragment's
     * onActivityResult can match the reply.
     */
    public void openNotificationSettings(@NonNull Fragment fragment) {
        try {
            Intent intent1 = new Intent();
            intent1.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getApplication().getPackageName());
            intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getApplication().getApplicationInfo().uid);
            intent1.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getApplication().getPackageName());
            fragment.startActivityForResult(intent1, 1100);
        } catch (Exception e) {
            try {
                Intent intent1 = new Intent();
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent1.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), AppEnvironment.getApplication().getPackageName(), null));
                fragment.startActivityForResult(intent1, 1100);
            } catch (Exception ex) {
                ex.printStackTrace();

            }


        }
    }

    /**
     * Takes the current time at the moment of the call and passes it to EventLogger ahead of the
     * caller's event and timestamp.
     */
    public final void logSessionPair(String event, String timestamp) {
        String currentTime = DateUtils.getCurrentTimeString();
        EventLogger.logSessionQuad(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime, event, timestamp);
    }

    /**
     * The call order matters: the channel must exist before posting, state views are applied to
     * smallView before bigView is derived from it, and texts go onto the derived view.
     */
    public void showNotification(@NonNull Context context, int notificationType, String title) {
        // Returns silently, with no channel created and nothing logged, when canShowNotification
        // refuses.
        if (!canShowNotification()) return;

        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        RemoteViews smallView = createRemoteViews(context);

        setStateViews(context, smallView, notificationType);
        RemoteViews bigView = applyPackageViews(context, smallView);
        setNotificationTexts(context, bigView, notificationType);

        PendingIntent pendingIntent = createPendingActivity(context, notificationType, title);
        String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
        Notification notification = buildNotification(context, channelId, NOTIFY_ID_WEATHER, smallView, bigView, pendingIntent);
        // Posts under the fixed id 202, so each call replaces the previous notification with that
        // id rather than adding another.
        postNotification(context, NOTIFY_ID_WEATHER, notification);

        // The event is logged only when notificationsEnabled is true at this point, after the
        // post.
        if (notificationsEnabled()) {
            logNotifyEvent(notificationType, title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Below API 33 the result is always true, since notifications need no runtime permission
     * there. For example, SDK 30 gives true even if notificationsEnabled is false, while SDK 34
     * with notificationsEnabled false gives false.
     */
    public boolean canShowNotification() {
        int sdk = Build.VERSION.SDK_INT;
        boolean allowed = notificationsEnabled();
        return sdk < 33 || allowed;
    }

    /**
     * A config value of 1 is also the default, so a missing setting lets the alert proceed. Any
     * other value stops the method before the throttle is touched.
     */
    public void postAlert(@NonNull Context context, String triggerTitle) {

        int notifyPermission = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        if (notifyPermission != 1) return;


        // The throttle is created lazily on first use and then kept in the inherited field.
        if (throttle == null) {
            throttle = new ActionThrottle();
        }

        if (throttle.allowAction(context, triggerTitle)) {

            // The cast needs the stored preference to be an Integer. When no value is stored, the
            // type is 0.
            int notificationType = (Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            int adType = AdTypeSelector.selectAdType();
            // An ad type of -1 aborts the alert before the throttle time is stamped, so it does
            // not use up the throttle window.
            if (adType == -1) return;
            // The static time is stamped before the task is queued, so the throttle sees this
            // action even while the deferred notification is still waiting to run.
            ActionThrottle.lastActionTime = System.currentTimeMillis();
            enqueueTask(() -> runDelayedNotification(context, triggerTitle, notificationType, adType));
        } else {
            AppManager.logEvent(false, triggerTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the throttle refuses, the refusal is logged and control passes to the next
            // queued task, so the queue keeps moving.
            runNextTask();

        }
    }

    private void sendWeatherForecast(Context context, String title, ResponseWeatherForecast forecast) {
        showWeatherNotification(context, title, forecast);
    }


    /**
     * Passes the arguments by position: notificationType fills the hook's count parameter and
     * adType fills its notifyType parameter.
     */
    private void runDelayedNotification(Context context, String triggerTitle, int notificationType, int adType) {
        showNotificationWithType(context, triggerTitle, notificationType, adType);
    }

    private void runTriggeredNotification(Context context, String triggerTitle) {
        refreshNotificationLevels(context, triggerTitle);
    }

    /**
     * Prefers the configured activityClass and uses fallbackClass when it is null. bean must be
     * non-null because its URL is read. The extras carry the flag newTask, the URL, the constants
     * 210 and 22, and the trigger title.
     */
    public final Intent buildMediaIntent(Context ctx, String triggerTitle, MediaNotifyItemBean bean, boolean newTask) {
        Intent intent;
        if (AppConfig.getInstance().activityClass == null) {
            intent = new Intent(ctx, AppConfig.getInstance().fallbackClass);
        } else {
            intent = new Intent(ctx, AppConfig.getInstance().activityClass);
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), newTask);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getUrl());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 210);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 22);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), triggerTitle);
        intent.setPackage(ctx.getPackageName());
        if (!(ctx instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * Either SDK branch returns a RemoteViews of R.layout.notificationLayout for this package.
     */
    public final RemoteViews createRemoteViews(@NonNull Context context) {
        return Build.VERSION.SDK_INT >= 31 ? new RemoteViews(context.getPackageName(), R.layout.notificationLayout) : new RemoteViews(context.getPackageName(), R.layout.notificationLayout);
    }

    /**
     * Works only when there is a default city with a key and a cached forecast for it; otherwise
     * it returns and leaves the views untouched. isDetailed chooses between the current-conditions
     * row and the four-slot hourly row.
     */
    public final void updateWeatherViews(Context context, RemoteViews views, boolean isDetailed) {

        City city = CityManager.INSTANCE.getDefaultCity();
        if (city == null || city.getKey() == null) return;

        ResponseWeatherForecast forecast = WeatherRepository.getForecast(city.getKey());
        if (forecast == null) return;


        if (!isDetailed) {

            Temperature temp = WeatherForecastUtils.INSTANCE.getCurrentTemperature(forecast);
            if (temp != null) {
                String tempText = TemperatureHelper.INSTANCE.formatTemperature(temp);
                UnitInfo unitInfo = (UnitInfo) TemperatureHelper.INSTANCE.getUnitLiveData(SettingKey.TEMPERATURE).getValue();
                // Text is set only when both the temperature and the unit exist. For example, if
                // formatTemperature gave "21" and the unit were "°C", the view would show "21°C";
                // without a unit the view keeps its old text.
                if (unitInfo != null) {
                    String unitStr = unitInfo.getUnitStr();
                    views.setTextViewText(R.id.tempText, tempText + unitStr);
                }
            }


            views.setTextViewText(R.id.conditionText, currentWeatherText(forecast));

            String range = buildTemperatureRange(forecast);
            views.setTextViewText(R.id.rangeText, range);

            Integer code = WeatherForecastUtils.INSTANCE.getWeatherIcon(forecast);
            int badgeIcon = IconCodeMapper.INSTANCE.getDayIcon(code, false);
            // A result of -1 means no icon is mapped, and the view then keeps its previous image.
            if (badgeIcon != -1) {
                views.setImageViewResource(R.id.iconView, badgeIcon);
            }
        } else {

            List<TwelveHoursWeather> hourly = WeatherForecastUtils.INSTANCE.getHourlyForecasts(forecast);
            // At least four hourly entries are required, and only the first four are used. With
            // three entries, no hourly view changes.
            if (hourly == null || hourly.size() < 4) return;

            TwelveHoursWeather h1 = hourly.get(0);
            TwelveHoursWeather h2 = hourly.get(1);
            TwelveHoursWeather h3 = hourly.get(2);
            TwelveHoursWeather h4 = hourly.get(3);
            IconCodeMapper mapper = IconCodeMapper.INSTANCE;
            int iconTime1 = mapper.getDayIcon(h1.getWeatherIcon(), false);
            int iconTime2 = mapper.getDayIcon(h2.getWeatherIcon(), false);
            int iconTime3 = mapper.getDayIcon(h3.getWeatherIcon(), false);
            int iconTime4 = mapper.getDayIcon(h4.getWeatherIcon(), false);
            views.setImageViewResource(R.id.hour1Icon, iconTime1);
            views.setImageViewResource(R.id.hour2Icon, iconTime2);
            views.setImageViewResource(R.id.hour3Icon, iconTime3);
            views.setImageViewResource(R.id.hour4Icon, iconTime4);
            // Each time and temperature slot is set only when its value is non-null, so a missing
            // value leaves that slot's text unchanged.
            if (h1.getDateTime() != null) {
                views.setTextViewText(R.id.hour1Time, TemperatureHelper.INSTANCE.formatTime(h1.getDateTime()));
            }
            if (h2.getDateTime() != null) {
                views.setTextViewText(R.id.hour2Time, TemperatureHelper.INSTANCE.formatTime(h2.getDateTime()));

            }
            if (h3.getDateTime() != null) {
                views.setTextViewText(R.id.hour3Time, TemperatureHelper.INSTANCE.formatTime(h3.getDateTime()));

            }
            if (h4.getDateTime() != null) {
                views.setTextViewText(R.id.hour4Time, TemperatureHelper.INSTANCE.formatTime(h4.getDateTime()));

            }
            if (h1.getTemperature() != null)
                views.setTextViewText(R.id.hour1Temp, TemperatureHelper.INSTANCE.formatTemperature(h1.getTemperature()));
            if (h2.getTemperature() != null)
                views.setTextViewText(R.id.hour2Temp, TemperatureHelper.INSTANCE.formatTemperature(h2.getTemperature()));
            if (h3.getTemperature() != null)
                views.setTextViewText(R.id.hour3Temp, TemperatureHelper.INSTANCE.formatTemperature(h3.getTemperature()));
            if (h4.getTemperature() != null)
                views.setTextViewText(R.id.hour4Temp, TemperatureHelper.INSTANCE.formatTemperature(h4.getTemperature()));
        }


    }

    /**
     * Type 200 is skipped. For any other type, the same timestamp is written to prefs and to the
     * in-memory lastUpdateTime, so the two stay equal.
     */
    public final void recordUpdateTime(Context context, int notificationType) {
        if (notificationType != 200) {
            long now = System.currentTimeMillis();
            Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), now);
            lastUpdateTime = now;
        }
    }

    /**
     * Runs only on API 26 and later, where channels exist. The channel is created only if it is
     * missing, so repeated calls do nothing after the first.
     */
    public void ensureChannel(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat manager = getNotificationManager(context);
            String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_DEFAULT);
                // A null sound makes the channel silent. Once a channel is created, the app can no
                // longer change its sound or importance.
                channel.setSound(null, null);
                getNotificationManager(context).createNotificationChannel(channel);
            }
        }
    }


    /**
     * The hook is called with id -1 first, and the dismissed flag is set only after that call
     * returns.
     */
    public void dismiss(@NonNull Context context) {
        notifyWithTimestamp(context, -1);
        dismissed = true;

    }

    /**
     * Reads only the first daily forecast. If any link in that chain is null, min and max stay
     * empty, and the result is just the two decoded pieces joined around nothing.
     */
    public final String buildTemperatureRange(ResponseWeatherForecast forecast) {
        String min = "";
        String max = "";
        WeatherForecast weatherForecast = forecast.getDaily();
        if (weatherForecast != null && forecast.getDaily().getDailyForecasts() != null && forecast.getDaily().getDailyForecasts().get(0) != null && ((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature() != null && ((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature().getMinimum() != null && ((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature().getMaximum() != null) {
            TemperatureHelper helper = TemperatureHelper.INSTANCE;
            min = helper.formatTemperature(((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature().getMinimum());
            max = helper.formatTemperature(((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature().getMaximum());
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
    }

    /**
     * Gives the runnable to the instance's own queue through its enqueueTask hook.
     */
    public static void postToInstance(NotificationCenter instance, Runnable runnable) {
        instance.enqueueTask(runnable);
    }

    public static void handleLevel(NotifyTypeBean.LevelBean levelBean) {
    }

    /**
     * Returns the inherited notifyType field of the given instance.
     */
    public static NotifyTypeBean getNotifyType(NotificationCenter instance) {
        return instance.notifyType;
    }


    /**
     * Uses the shared manager. For example, passing NOTIFY_ID_WEATHER (202) removes the
     * notification that showNotification posts.
     */
    public static void cancelNotificationById(@NonNull Context context, int notificationId) {
        getNotificationManager(context).cancel(notificationId);
    }

    /**
     * Passes the timestamp into the hook's source parameter.
     */
    public static void callShowNewsItem(NotificationCenter instance, Context context, NewsBean newsBean, String timestamp) {
        instance.loadNewsImage(context, newsBean, timestamp);
    }

    /**
     * Forwards by position, so loadBigIcon arrives as the hook's isQuiz argument.
     */
    public static void callNewsNotification(NotificationCenter instance, Context ctx, String title, NewsBean newsBean, Bitmap icon, boolean loadBigIcon) {
        instance.postNewsNotification(ctx, title, newsBean, icon, loadBigIcon);
    }

    /**
     * A null entity returns at once, so no image load starts.
     */
    void showCustomContentIfPresent(Context context, String title, CustomContentEntity entity) {
        if (entity == null) return;
        loadCustomImage(context, entity, title);
    }


    public static void onLevelEmpty(NotifyTypeBean.LevelBean levelBean) {
    }


    /**
     * Forwards by position: the timestamp arrives as the hook's source argument.
     */
    public static void callShowCustomEntity(NotificationCenter instance, Context context, String timestamp, CustomContentEntity entity, Bitmap bitmap) {
        instance.showCustomEntity(context, timestamp, entity, bitmap);
    }

    /**
     * Synchronized pre-increment, so two threads never receive the same value: successive calls
     * return 1, 2, 3 and so on. Android treats PendingIntents with the same request code and an
     * equal intent as one, so distinct codes keep each PendingIntent separate.
     */
    public synchronized int nextRequestCode() {
        return ++requestCode;
    }

    /**
     * Inflates the same layout as createRemoteViews, with no SDK check.
     */
    public final RemoteViews createLayoutRemoteViews(@NonNull Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.notificationLayout);
    }


    /**
     * The message comes from one decoded string formatted with no arguments. It is then sent to
     * EventLogger followed by key, format and null_, in that order.
     */
    public final void logFormatted(String format, String key, String null_) {
        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventLogger.logFormattedQuad(message, key, format, null_);
    }

    /**
     * Each call takes a fresh request code. The arguments reach buildLaunchIntent by position:
     * title fills targetUrl, message fills title, url fills tag, newTask fills isQuiz and launch
     * fills isAlt.
     */
    public final PendingIntent createActivityPendingIntent(Context context, String title, String message, String url, boolean newTask, boolean launch) {
        int requestCode = nextRequestCode();
        Intent intent = buildLaunchIntent(context, title, message, url, newTask, launch);
        return PendingIntent.getActivity(context, requestCode, intent, getPendingFlags());
    }

    /**
     * Takes a fresh request code, so notifications of the same type do not overwrite each other's
     * PendingIntent. The flags come from the inherited getPendingFlags.
     */
    public final PendingIntent createNotifyPendingIntent(Context context, int notificationType, String title, boolean newTask) {
        int requestCode = nextRequestCode();
        Intent intent = createActivityIntent(context, notificationType, title, newTask);
        return PendingIntent.getActivity(context, requestCode, intent, getPendingFlags());
    }

    /**
     * A missing setting counts as permitted, because the default is 1. Any other stored value,
     * such as 0, gives false.
     */
    public boolean hasNotifyPermission() {
        int permissionState = AppConfig.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        return permissionState == 1;
    }

    /**
     * Uses the notificationLayoutSimple resource rather than notificationLayout.
     */
    public final RemoteViews createSimpleRemoteViews(@NonNull Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.notificationLayoutSimple);
    }
}
