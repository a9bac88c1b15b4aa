/*
 * App widget provider of type 2 that fills its views from WeatherManager location weather. System
 * updates (onUpdate, once per id) and the widget's own click broadcasts (onReceive) both call
 * generateRemoteViews. That method asks WeatherManager for weather and passes a
 * RemoteViewsBuilder, which builds the views and hands them to a callback that posts them to
 * AppWidgetManager. Broadcasts whose "type" extra is not 2 are ignored.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainWeatherWidget extends AppWidgetProvider implements WidgetType {

    @NotNull
    public final String widgetName = "WIDGET_2";

    @NotNull
    public final Lazy pendingIntentFlags = LazyKt.lazy(MainWeatherWidget$PendingIntentFlags.INSTANCE);

    @Nullable
    public AlarmManager alarmManager;

    public final int getPendingIntentFlags() {
        return ((Number) this.pendingIntentFlags.getValue()).intValue();
    }

    @Override
    public int getType() {
        return 2;
    }

    public final String formatDate(Date date, TimeZone zone) {
        // Month and day without zero padding, then the full weekday name in the default locale, in
        // the given time zone.
        SimpleDateFormat format = new SimpleDateFormat("M.d EEEE", Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(date);
    }

    // Accessors used by the widget's lambda classes
    public static final String formatDateFor(MainWeatherWidget widget, Date date, TimeZone zone) {
        return widget.formatDate(date, zone);
    }

    public static final int getFlagsFor(MainWeatherWidget widget) {
        return widget.getPendingIntentFlags();
    }

    @SuppressLint("RemoteViewLayout")
    public final void generateRemoteViews(Context context, int appWidgetId, Function1<? super RemoteViews, Unit> callback) {
        WeatherManager repository = WeatherManager.INSTANCE;
        // Weather results go to the builder, which creates the RemoteViews and then invokes the
        // callback.
        repository.getLocationWeather(repository.basicWeatherTypes(), new MainWeatherWidget$RemoteViewsBuilder(context, appWidgetId, this, callback));
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        Object systemService;
        // AppWidgetProvider's standard dispatch runs first; the widget's click broadcast is then
        // handled by the type check below.
        super.onReceive(context, intent);
        AlarmManager alarmManager = null;
        if (context == null) {
            systemService = null;
        } else {
            // "alarm" is the alarm service name; a null context or a non-AlarmManager service
            // leaves the field null, and the field is reset on every receive.
            systemService = context.getSystemService("alarm");
        }
        if (systemService instanceof AlarmManager) {
            alarmManager = (AlarmManager) systemService;
        }
        this.alarmManager = alarmManager;
        if (intent != null && context != null) {
            // The -1 default means any broadcast without a "type" extra fails the check and
            // returns here.
            int type = intent.getIntExtra("type", -1);
            intent.getAction();
            if (type != getType()) {
                return;
            }
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            // Falls back to id 0 when the extra is missing.
            int appWidgetId = intent.getIntExtra("appWidgetId", 0);
            generateRemoteViews(context, appWidgetId, new MainWeatherWidget$AppWidgetUpdateCallback(instance, appWidgetId));
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(@NotNull Context context, @NotNull final AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
        // Each id gets its own generateRemoteViews call and callback; an empty array does nothing.
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            i++;
            generateRemoteViews(context, appWidgetId, new MainWeatherWidget$WidgetUpdateCallback(appWidgetManager, appWidgetId));
        }
    }
}
