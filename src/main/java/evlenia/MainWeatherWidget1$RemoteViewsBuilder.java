/*
 * Turns a weather result into the widget's RemoteViews and hands them to the callback it was built
 * with. MainWeatherWidget1.updateWidget passes an instance to WeatherManager.getLocationWeather,
 * which invokes it with a CityInfo that may be null. The tap target always re-sends an
 * APPWIDGET_UPDATE broadcast to this package carrying the widget id and type, and
 * MainWeatherWidget1.onReceive checks that type before refreshing the same widget. Weather views
 * are filled only when a city with current conditions arrives; otherwise the views carry just the
 * tap intent.
 */
package evlenia;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.garralia.weather.model.CityInfo;
import com.garralia.weather.model.CurrentWeatherInfo;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.TemperatureValue;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nMainWeatherWidget1.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MainWeatherWidget1.kt\ncom/browser/weather/ui/widget/MainWeatherWidget1$generateRemoteViews$1\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,152:1\n42#2,2:153\n42#2,2:156\n42#2,2:158\n1#3:155\n*S KotlinDebug\n*F\n+ 1 MainWeatherWidget1.kt\ncom/browser/weather/ui/widget/MainWeatherWidget1$generateRemoteViews$1\n*L\n79#1:153,2\n101#1:156,2\n111#1:158,2\n*E\n"})
public final class MainWeatherWidget1$RemoteViewsBuilder extends Lambda implements Function1 {
    public final int $appWidgetId;
    public final Function1<RemoteViews, Unit> $callback;
    public final Context $context;
    public final MainWeatherWidget1 this$0;

    public MainWeatherWidget1$RemoteViewsBuilder(int i, MainWeatherWidget1 mainWeatherWidget1, Context context, Function1<? super RemoteViews, Unit> function1) {
        super(1);
        this.$appWidgetId = i;
        this.this$0 = mainWeatherWidget1;
        this.$context = context;
        this.$callback = (Function1<RemoteViews, Unit>) function1;
    }

    public final void invoke(@Nullable CityInfo cityInfo) {
        CurrentWeatherInfo current;
        Number intValue;
        String weatherText;
        String weatherText2;
        // setPackage restricts delivery to this app's own receivers.
        Intent action = new Intent().setAction("android.appwidget.action.APPWIDGET_UPDATE").setPackage(this.$context.getPackageName());
        action.putExtra("appWidgetId", this.$appWidgetId);
        action.putExtra("type", this.this$0.getType());
        // The widget id is used as the request code, so each widget keeps a separate
        // PendingIntent, because Android does not tell PendingIntents apart by extras alone.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.$context, this.$appWidgetId, action, MainWeatherWidget1.pendingFlagsOf(this.this$0));
        RemoteViews remoteViews = new RemoteViews(this.$context.getPackageName(), ResourceIds2.LayoutIds.mainWeatherWidget);
        // With no city or no current conditions, weatherContent is never made visible and the
        // layout's default visibility stays.
        if (cityInfo != null && (current = cityInfo.getCurrent()) != null) {
            MainWeatherWidget1 mainWeatherWidget1 = this.this$0;
            String weatherText4 = current.getWeatherText();
            String str = null;
            // The condition text is shown only when both the text and the icon code exist, because
            // trimLeadingWords needs the icon code; otherwise the text view is set to null.
            if (weatherText4 == null || (intValue = current.getWeatherIcon()) == null) {
                weatherText2 = null;
            } else {
                weatherText2 = WeatherForecastUtils.INSTANCE.trimLeadingWords(weatherText4, intValue.intValue());
            }
            remoteViews.setTextViewText(ResourceIds2.Ids.weatherText, weatherText2);
            remoteViews.setImageViewResource(ResourceIds2.Ids.weatherIcon, WeatherForecastUtils.INSTANCE.getWeatherIconRes(current.getWeatherIcon()));
            remoteViews.setTextViewText(ResourceIds2.Ids.cityName, CityNameFormatter.INSTANCE.formatCityName(cityInfo.getCity()));
            Long epochTime = current.getEpochTime();
            // Epoch time is in seconds; fall back to the current time when it is missing
            Date date = new Date(epochTime != null ? epochTime.longValue() * 1000 : System.currentTimeMillis());
            remoteViews.setTextViewText(ResourceIds2.Ids.dateText, MainWeatherWidget1.formatDateOf(mainWeatherWidget1, date, Locale.getDefault(), TimeZone.getDefault()));
            // str stays null, and the temperature view is cleared, when either the temperature or
            // its metric value is missing.
            Temperature temperature = current.getTemperature();
            if (temperature != null) {
                TemperatureValue metric = temperature.getMetric();
                if (metric != null) {
                    weatherText = TemperatureHelper.INSTANCE.formatTemperature(metric);
                } else {
                    weatherText = null;
                }
                str = weatherText;
            }
            remoteViews.setTextViewText(ResourceIds2.Ids.temperatureText, str);
            remoteViews.setTextViewText(ResourceIds2.Ids.temperatureLabel, TemperatureHelper.INSTANCE.getTempDesc());
            // 0 is View.VISIBLE.
            remoteViews.setViewVisibility(ResourceIds2.Ids.weatherContent, 0);
        }
        // This runs in both branches, so tapping refreshes the widget even when no weather was
        // available.
        remoteViews.setOnClickPendingIntent(ResourceIds2.Ids.widgetRoot, broadcast);
        // The callback decides which widget receives these views.
        this.$callback.invoke(remoteViews);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((CityInfo) obj);
        return Unit.INSTANCE;
    }
}
