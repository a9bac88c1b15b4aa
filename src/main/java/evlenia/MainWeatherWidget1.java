/*
 * Widget provider of type 1 that refreshes widgets by asking WeatherManager for location weather
 * and rendering the result through RemoteViewsBuilder. Both entry points end in updateWidget:
 * onUpdate loops over the ids the system supplies, and onReceive handles the tap broadcast,
 * refreshing only when the intent's type extra matches getType. The builder calls back through
 * formatDateOf and pendingFlagsOf, and the finished views reach the screen through a per-widget
 * callback.
 */
package evlenia;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * App widget that shows the current weather conditions.
 */
@SourceDebugExtension({"SMAP\nMainWeatherWidget1.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MainWeatherWidget1.kt\ncom/browser/weather/ui/widget/MainWeatherWidget1\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,152:1\n42#2,2:153\n42#2,2:155\n42#2,2:157\n*S KotlinDebug\n*F\n+ 1 MainWeatherWidget1.kt\ncom/browser/weather/ui/widget/MainWeatherWidget1\n*L\n39#1:153,2\n40#1:155,2\n41#1:157,2\n*E\n"})
public final class MainWeatherWidget1 extends AppWidgetProvider implements WidgetType {

    // Reassigned on every onReceive; it becomes null when the context is null or the service is
    // not an AlarmManager.
    @Nullable
    public AlarmManager alarmManager;

    @NotNull
    public final Lazy flagsLazy;
    @NotNull
    public final String widgetTag;

    public MainWeatherWidget1() {
        this.widgetTag = "WIDGET_1";
        // The flag value is computed on the first pendingIntentFlags call and then cached.
        this.flagsLazy = LazyKt.lazy(MainWeatherWidget1$FlagsProvider.INSTANCE);
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // The superclass handles the standard widget broadcasts before the type check below runs.
        super.onReceive(context, intent);
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService("alarm");
        } else {
            systemService = null;
        }
        this.alarmManager = (systemService instanceof AlarmManager) ? (AlarmManager) systemService : null;
        if (intent == null || context == null) {
            return;
        }
        // The default of -1 never equals getType's 1, so intents without a type extra are ignored.
        int intExtra = intent.getIntExtra("type", -1);
        intent.getAction();
        if (intExtra == getType()) {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            // A missing id extra falls back to 0.
            int intExtra2 = intent.getIntExtra("appWidgetId", 0);
            updateWidget(context, intExtra2, new MainWeatherWidget1$InstanceUpdateCallback(instance, intExtra2));
        }
    }

    @Override
    public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] iArr) {
        // Each id gets its own callback bound to that id; an empty array updates nothing.
        for (int i : iArr) {
            updateWidget(context, i, new MainWeatherWidget1$UpdateWidgetCallback(appWidgetManager, i));
        }
    }

    public final String formatDate(Date date, Locale locale, TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", locale);
        simpleDateFormat.setTimeZone(timeZone);
        String dateText = simpleDateFormat.format(date);
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.setTime(date);
        // Fields 5 and 7 are Calendar.DAY_OF_MONTH and DAY_OF_WEEK, so the result is the month
        // name, a space, the day number, " ro ", then the weekday name.
        return dateText + " " + calendar.get(5) + " ro " + weekdayName(calendar.get(7), locale);
    }

    public final String weekdayName(int i, Locale locale) {
        // getWeekdays leaves index 0 empty and uses 1 to 7 for Sunday to Saturday, matching the
        // values of DAY_OF_WEEK.
        return new DateFormatSymbols(locale).getWeekdays()[i];
    }

    public static final String formatDateOf(MainWeatherWidget1 widget, Date date, Locale locale, TimeZone timeZone) {
        return widget.formatDate(date, locale, timeZone);
    }

    public static final int pendingFlagsOf(MainWeatherWidget1 widget) {
        return widget.pendingIntentFlags();
    }

    public final void updateWidget(Context context, int i, Function1<? super RemoteViews, Unit> function1) {
        // The builder receives the CityInfo, builds the views and then invokes function1 with
        // them.
        WeatherManager.INSTANCE.getLocationWeather(WeatherManager.INSTANCE.basicWeatherTypes(), new MainWeatherWidget1$RemoteViewsBuilder(i, this, context, function1));
    }

    @Override
    public int getType() {
        // Must match the type extra that RemoteViewsBuilder puts on the tap intent, or onReceive
        // will never refresh.
        return 1;
    }

    public final int pendingIntentFlags() {
        return ((Number) flagsLazy.getValue()).intValue();
    }

}
