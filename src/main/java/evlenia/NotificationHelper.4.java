package evlenia;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.garralia.weather.model.City;
import com.garralia.weather.model.CurrentWeatherInfo;
import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.UnitInfo;
import com.manage.file.db.bean.MediaNotifyItemBean;

import renvavik.LoadingActivity2;

public class NotificationHelper {
    public final String tag = NotificationHelper.class.getSimpleName();

    public static final int NOTIFY_DISMISS = -1;
    public static final int NOTIFY_STATUS = 1100;
    public static final int NOTIFY_MEDIA = 210;

    public static final int ACTION_CHECK = 205;
    public static final int ACTION_REFRESH = 208;
    public static final int ACTION_SUN = 209;

    public static final int LEVEL_UNKNOWN = -3;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_BATTERY = 3;

    public boolean isEnabled;
    public boolean useLegacyActivity;

    public long lastUpdateTime;
    public long lastNotifyMillis;
    public boolean dismissed;
    public int refreshIntervalSeconds;

    public NotifyThrottle throttle;
    public MediaNotifier mediaNotifier;

    public final RemoteViews createPromptViews(Context context, int level) {
        int sdkInt = Build.VERSION.SDK_INT;
        RemoteViews views;
        if (sdkInt >= Build.VERSION_CODES.S) {
            views = new RemoteViews(context.getPackageName(), AppRes.layout.notify_prompt_v31);
        } else {
            views = new RemoteViews(context.getPackageName(), AppRes.layout.notify_prompt);
        }

        if (level == LEVEL_BATTERY) {
            views.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_prompt_level3);
            if (sdkInt >= Build.VERSION_CODES.N) {
                String title = context.getResources().getString(AppRes.string.prompt_title_level3);
                views.setTextViewText(AppRes.id.notify_title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String title = context.getResources().getString(AppRes.string.prompt_title_level3);
                views.setTextViewText(AppRes.id.notify_title, Html.fromHtml(title));
            }
            views.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.prompt_message_level3));
        } else if (level == 1) {
            views.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_prompt_level1);
            if (sdkInt >= Build.VERSION_CODES.N) {
                views.setTextViewText(AppRes.id.notify_title, context.getResources().getString(AppRes.string.prompt_title_level1));
            } else {
                views.setTextViewText(AppRes.id.notify_title, context.getResources().getString(AppRes.string.prompt_title_level1));
            }
            views.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.prompt_message_level1));
        } else {
            views.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_prompt_default);
            if (sdkInt >= Build.VERSION_CODES.N) {
                String title = context.getResources().getString(AppRes.string.prompt_title_default);
                views.setTextViewText(AppRes.id.notify_title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                String title = context.getResources().getString(AppRes.string.prompt_title_default);
                views.setTextViewText(AppRes.id.notify_title, Html.fromHtml(title));
            }
            views.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.prompt_message_default));
        }

        Intent clickIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clickIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 201);
        clickIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        clickIntent.setPackage(context.getPackageName());

        int requestCode = nextRequestCode();
        int flags = pendingIntentFlags();
        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                clickIntent,
                flags
        );

        views.setOnClickPendingIntent(AppRes.id.notify_button, clickPendingIntent);
        return views;
    }

    public final boolean showSunNotification(
            @NonNull Context context,
            @NonNull String channelId,
            String hash
    ) {
        CityManager geoTracker = CityManager.INSTANCE;
        City city = geoTracker.getCurrentCity();

        if (city == null || city.getKey() == null) return false;

        WeatherRepository repository = WeatherRepository.INSTANCE;
        ResponseWeatherForecast forecast = repository.getForecast(city.getKey());
        if (forecast == null) return false;
        if (forecast.getExtra() == null) return false;
        if (forecast.getExtra().getSun() == null) return false;

        forecast.getExtra().getSun().getEpochSet();

        SunTimeParser parser = SunTimeParser.INSTANCE;
        IntPair<Integer, Integer> result = parser.parse(forecast.getExtra().getSun().getSet());

        int sunrise = (int) result.getFirst();
        int sunset = (int) result.getSecond();

        if (throttle == null) {
            throttle = new NotifyThrottle();
        }

        if (throttle.allowSunAction(context, channelId, sunrise, sunset)) {
            String cityKey = DateUtils.today();
            String cityTitle = forecast.getExtra().getSun().getSet();
            reportEvent(true, false, cityKey, hash, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return showMediaNotification(context, cityTitle, hash);
        }

        return false;
    }

    public final void showBigNotification(
            @NonNull Context context,
            MediaNotifyItemBean item,
            Bitmap bitmap,
            String hash,
            String cityTitle
    ) {
        if (!canShowNotification()) return;

        createChannel(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        RemoteViews mainViews = createLayoutRemoteViews(context);
        RemoteViews compactViews = createCompactViews(context, mainViews);

        fillMediaViews(mainViews, compactViews, item, bitmap);

        PendingIntent pendingIntent = buildMediaPendingIntent(context, cityTitle, item, false);

        Notification notification = buildBigNotification(
                context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                NOTIFY_MEDIA,
                mainViews,
                compactViews,
                pendingIntent
        );

        postNotification(context, NOTIFY_MEDIA, notification);

        if (notificationsEnabled()) {
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            NotifyThrottle.lastMediaTime = System.currentTimeMillis();
            logFormatted(hash, cityTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));

            int prev = (Integer) Prefs.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            Prefs.putValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), prev + 1);
        }
    }

    public void tryRefresh(@NonNull Context context, String hash) {
        if (throttle == null) {
            throttle = new NotifyThrottle();
        }

        if (throttle.allowSlowAction(context, hash)) {
            NotifyThrottle.lastRefreshTime = System.currentTimeMillis();
            notifyRefreshed(context, hash);
        } else {
            AppHolder.logEvent(false, hash, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            runNextTask();
        }
    }

    public final boolean reportAndCheck(Context context, boolean forceShow, String cityTitle) {
        String cityName = DateUtils.today();
        reportEvent(false, forceShow, cityName, cityTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return showSunIfAllowed(context, forceShow, cityName, cityTitle);
    }

    public void maybeRefresh(@NonNull Context context, String hash) {
        long now = System.currentTimeMillis();
        if (now - lastUpdateTime <= refreshIntervalSeconds * 1000L) return;
        if (!DeviceUtils.isAvailable(AppHolder.application)) return;
        refreshNotificationLevels(context, hash);
        AppHolder.getInstance().maybeRate(context);
    }

    public boolean notificationsEnabled() {
        Application app = AppHolder.application;
        if (app == null) return false;
        return NotificationManagerCompat.from(app).areNotificationsEnabled();
    }

    public final String currentWeatherText(ResponseWeatherForecast forecast) {
        if (forecast != null && forecast.getCurrent() != null) {
            CurrentWeatherInfo current = (CurrentWeatherInfo) forecast.getCurrent().get(0);
            if (current != null) {
                return current.getWeatherText();
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public final PendingIntent createActivityIntent(
            Context context,
            String actionValue,
            boolean reopenApp
    ) {
        Intent intent = buildPopupIntent(context, actionValue, reopenApp);
        int requestCode = nextRequestCode();
        int flags = pendingIntentFlags();
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public final void createChannel(@NonNull Context context, @NonNull String channelId, @NonNull String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat manager = notificationManager(context);
            NotificationChannel channel = manager.getNotificationChannel(channelId);

            if (channel == null) {
                channel = new NotificationChannel(channelId, name, NotificationManagerCompat.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public final void setStateViews(Context context, RemoteViews rv, int value) {
        if (value == 0) {
            rv.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_state_level0);
        } else if (value == 1) {
            rv.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_state_level1);
        } else if (value == LEVEL_BATTERY) {
            rv.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_state_level3);
        } else {
            rv.setImageViewResource(AppRes.id.notify_icon, AppRes.drawable.ic_state_default);
        }

        Intent dismissIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dismissIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 202);
        dismissIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        dismissIntent.setPackage(context.getPackageName());

        int requestCode = nextRequestCode();
        int flags = pendingIntentFlags();
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                dismissIntent,
                flags
        );

        rv.setOnClickPendingIntent(AppRes.id.notify_button, dismissPendingIntent);

        if (value == 0) {
            rv.setTextViewText(AppRes.id.notify_title, context.getResources().getString(AppRes.string.state_title_level0));
            rv.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.state_message_level0));
        } else if (value == 1) {
            rv.setTextViewText(AppRes.id.notify_title, context.getResources().getString(AppRes.string.state_title_level1));
            rv.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.state_message_level1));
        } else if (value == LEVEL_BATTERY) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String batteryTitle = context.getResources().getString(AppRes.string.state_title_level3);
                rv.setTextViewText(
                        AppRes.id.notify_title,
                        Html.fromHtml(batteryTitle, Html.FROM_HTML_MODE_LEGACY)
                );
            } else {
                String batteryTitle = context.getResources().getString(AppRes.string.state_title_level3);
                rv.setTextViewText(AppRes.id.notify_title, Html.fromHtml(batteryTitle));
            }
            rv.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.state_message_level3));
        } else {
            rv.setTextViewText(AppRes.id.notify_title, context.getResources().getString(AppRes.string.state_title_default));
            rv.setTextViewText(AppRes.id.notify_message, context.getResources().getString(AppRes.string.state_message_default));
        }
    }

    public final void applyWeatherViews(Context context, RemoteViews views, boolean alternate) {
        City city = CityManager.INSTANCE.getCurrentCity();
        if (city != null && city.getKey() != null) {
            ResponseWeatherForecast forecast = WeatherRepository.INSTANCE.getForecast(city.getKey());
            if (forecast == null) {
                return;
            }
            String defaultUnit = "";
            if (!alternate) {
                if (forecast.getDaily() != null && forecast.getDaily().getDailyForecasts() != null
                        && !forecast.getDaily().getDailyForecasts().isEmpty()
                        && forecast.getDaily().getDailyForecasts().get(0) != null
                        && ((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature() != null) {
                    UnitFormatter formatter = UnitFormatter.INSTANCE;
                    formatter.formatDailyTemperature(((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature());
                    formatter.formatDailyTemperature(((DailyForecast) forecast.getDaily().getDailyForecasts().get(0)).getTemperature());
                }
                ForecastHelper helper = ForecastHelper.INSTANCE;
                Temperature temperature = helper.getCurrentTemperature(forecast);
                if (temperature != null) {
                    UnitFormatter formatter = UnitFormatter.INSTANCE;
                    formatter.formatTemperature(temperature);
                    UnitInfo unit = (UnitInfo) formatter.getUnit(UnitType.TEMPERATURE).getValue();
                    if (unit != null) {
                        unit.getUnitStr();
                    }
                }
                Integer weatherIcon = helper.getWeatherIcon(forecast);
                int iconRes = WeatherIcons.INSTANCE.getIconRes(weatherIcon);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (iconRes != -1) {
                        views.setImageViewResource(AppRes.id.weather_icon, iconRes);
                    }
                    if (temperature != null) {
                        UnitFormatter formatter = UnitFormatter.INSTANCE;
                        String temperatureText = formatter.formatTemperature(temperature);
                        UnitInfo unit = (UnitInfo) formatter.getUnit(UnitType.TEMPERATURE).getValue();
                        String unitText = unit != null ? unit.getUnitStr() : defaultUnit;
                        views.setTextViewText(AppRes.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(AppRes.string.weather_temperature_format),
                                        temperatureText, unitText), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        views.setTextViewText(AppRes.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(AppRes.string.weather_temperature_format),
                                        "", StringDecoder.decode(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY));
                    }
                }
            } else {
                ForecastHelper helper = ForecastHelper.INSTANCE;
                Integer weatherIcon = helper.getWeatherIcon(forecast);
                WeatherIcons.INSTANCE.getIconRes(weatherIcon);
                Temperature temperature = helper.getCurrentTemperature(forecast);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (temperature != null) {
                        UnitFormatter formatter = UnitFormatter.INSTANCE;
                        String temperatureText = formatter.formatTemperature(temperature);
                        UnitInfo unit = (UnitInfo) formatter.getUnit(UnitType.TEMPERATURE).getValue();
                        String unitText = unit != null ? unit.getUnitStr() : defaultUnit;
                        views.setTextViewText(AppRes.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(AppRes.string.weather_temperature_format_alt),
                                        temperatureText, unitText), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        views.setTextViewText(AppRes.id.weather_temperature,
                                Html.fromHtml(String.format(context.getResources().getString(AppRes.string.weather_temperature_format_alt),
                                        "", StringDecoder.decode(new byte[]{}, new byte[]{})), Html.FROM_HTML_MODE_LEGACY));
                    }
                }
            }
        }
    }

    public final RemoteViews wrapViews(Context context, RemoteViews fallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), AppRes.layout.notify_compact_v31);
        }
        return fallback;
    }

    public Notification buildLevelNotification(@NonNull Context context, int value, boolean reopenApp) {
        ensureChannels(context);
        RemoteViews remoteViews = createMainViews(context);
        applyLevelViews(context, remoteViews, value);
        PendingIntent pendingIntent = null;
        if (!reopenApp) {
            pendingIntent = buildPendingIntent(context, remoteViews);
        }
        return buildNotification(context, remoteViews, pendingIntent);
    }

    public final RemoteViews createSecondaryViews(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RemoteViews(context.getPackageName(), AppRes.layout.notify_secondary_v31);
        }
        return new RemoteViews(context.getPackageName(), AppRes.layout.notify_secondary);
    }

    public final Intent buildLaunchIntent(
            Context context,
            String actionValue,
            String extraValue,
            String sourceValue,
            boolean reopenApp
    ) {
        Intent popupIntent;

        if (AppHolder.getInstance().fallbackClass == null) {
            popupIntent = new Intent(context, LoadingActivity2.class);
        } else {
            popupIntent = new Intent(context, AppHolder.getInstance().fallbackClass);
        }

        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), actionValue);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), extraValue);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 207);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), sourceValue);
        popupIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), reopenApp);

        popupIntent.setPackage(context.getPackageName());

        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            popupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return popupIntent;
    }
}
