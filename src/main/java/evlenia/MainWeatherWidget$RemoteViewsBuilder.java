/*
 * Turns location weather data into the widget's RemoteViews and hands them to the callback given
 * at construction. Each call inflates a fresh layout. It also builds a broadcast PendingIntent
 * that resends the update action with this widget's id and type, and attaches it as the click
 * handler. Weather views are filled only when both the city info and its current conditions are
 * non-null. The callback runs in every case, so the widget is updated even without data.
 */
package evlenia;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.garralia.weather.model.CityInfo;
import com.garralia.weather.model.CurrentWeatherInfo;
import com.garralia.weather.model.DailyForecast;
import com.garralia.weather.model.Temperature;
import com.garralia.weather.model.TemperatureInfo;
import com.garralia.weather.model.TemperatureValue;
import com.garralia.weather.model.UnitInfo;
import com.peltalio.browser.R;

import java.util.Date;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainWeatherWidget$RemoteViewsBuilder extends Lambda implements Function1 {

    public final Function1<RemoteViews, Unit> callback;

    public final Context context;
    public final int appWidgetId;

    public final MainWeatherWidget widget;

    @SuppressWarnings("unchecked")
    public MainWeatherWidget$RemoteViewsBuilder(Context context, int appWidgetId, MainWeatherWidget mainWeatherWidget, Function1<? super RemoteViews, Unit> callback) {
        super(1);
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.widget = mainWeatherWidget;
        this.callback = (Function1<RemoteViews, Unit>) callback;
    }

    public final void invoke(@Nullable CityInfo cityInfo) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.tbwrrwoot);
        int appWidgetId = this.appWidgetId;
        // The broadcast is restricted to this package, and its "type" extra lets
        // MainWeatherWidget.onReceive ignore broadcasts meant for other widget types.
        Intent intent = new Intent();
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.setPackage(this.context.getPackageName());
        Intent putExtra = intent.putExtra("appWidgetId", appWidgetId);
        putExtra.putExtra("type", this.widget.getType());
        // The widget id is the request code so every widget keeps its own extras
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, appWidgetId, putExtra, MainWeatherWidget.getFlagsFor(this.widget));
        if (cityInfo != null) {
            CurrentWeatherInfo current = cityInfo.getCurrent();
            if (current != null) {
                MainWeatherWidget mainWeatherWidget = this.widget;
                String weatherText = current.getWeatherText();
                Number weatherIcon;
                String weatherDescription;
                // The description needs both the text and the icon number; if either is missing,
                // the text view is set to null.
                if (weatherText != null && (weatherIcon = current.getWeatherIcon()) != null) {
                    weatherDescription = WeatherForecastUtils.INSTANCE.trimLeadingWords(weatherText, weatherIcon.intValue());
                } else {
                    weatherDescription = null;
                }
                remoteViews.setTextViewText(R.id.bbrrbt, weatherDescription);
                remoteViews.setImageViewResource(R.id.bs, WeatherForecastUtils.INSTANCE.getWeatherIconRes(current.getWeatherIcon()));
                Long epochTime = current.getEpochTime();
                // Epoch time is in seconds and is multiplied by 1000 for Date, so 1700 becomes
                // 1,700,000 ms; when it is missing, the current time is shown instead.
                Date date = new Date(epochTime != null ? epochTime.longValue() * 1000 : System.currentTimeMillis());
                TimeZone timeZone = TimeZone.getDefault();
                String formattedDate = MainWeatherWidget.formatDateFor(mainWeatherWidget, date, timeZone);
                remoteViews.setTextViewText(R.id.routos, CityNameFormatter.INSTANCE.formatCityName(cityInfo.getCity()) + ' ' + formattedDate);

                // Builds max unit "/" min unit. For example, 23.7 and -1.4 become 23 and -1,
                // because the int cast truncates toward zero. A missing value or unit is appended
                // as the text "null" through String.valueOf.
                StringBuilder temperatureRange = new StringBuilder();
                DailyForecast dailyForecast = cityInfo.getDailyForecast();
                TemperatureInfo dailyTemperature;
                TemperatureValue maximum;
                if (dailyForecast != null && (dailyTemperature = dailyForecast.getTemperature()) != null) {
                    maximum = dailyTemperature.getMaximum();
                } else {
                    maximum = null;
                }
                DailyForecast minimumForecast = cityInfo.getDailyForecast();
                TemperatureInfo minimumTemperature;
                TemperatureValue minimum;
                if (minimumForecast != null && (minimumTemperature = minimumForecast.getTemperature()) != null) {
                    minimum = minimumTemperature.getMinimum();
                } else {
                    minimum = null;
                }
                Double maximumValue;
                Integer maximumDegrees;
                if (maximum != null && (maximumValue = maximum.getValue()) != null) {
                    maximumDegrees = (int) maximumValue.doubleValue();
                } else {
                    maximumDegrees = null;
                }
                temperatureRange.append(String.valueOf(maximumDegrees));
                TemperatureHelper unitProvider = TemperatureHelper.INSTANCE;
                Temperature currentTemperature = current.getTemperature();
                // 17 is the unit type used when the current metric unit is missing
                int minimumUnitType = 17;
                TemperatureValue metric;
                Integer unitType;
                int maximumUnitType;
                // The unit comes from the current temperature's metric value, not from the
                // forecast maximum itself.
                if (currentTemperature != null && (metric = currentTemperature.getMetric()) != null
                        && (unitType = metric.getUnitType()) != null) {
                    maximumUnitType = unitType;
                } else {
                    maximumUnitType = 17;
                }
                UnitInfo maximumUnit = unitProvider.getUnitInfo(maximumUnitType);
                temperatureRange.append(String.valueOf(maximumUnit != null ? maximumUnit.getUnitStr() : null)).append("/");
                Double minimumValue;
                Integer minimumDegrees;
                if (minimum != null && (minimumValue = minimum.getValue()) != null) {
                    minimumDegrees = (int) minimumValue.doubleValue();
                } else {
                    minimumDegrees = null;
                }
                temperatureRange.append(String.valueOf(minimumDegrees));
                // The minimum's unit is looked up the same way from the current metric unit type,
                // so both halves of the range always show the same unit.
                Temperature minimumUnitTemperature = current.getTemperature();
                if (minimumUnitTemperature != null) {
                    TemperatureValue minimumMetric = minimumUnitTemperature.getMetric();
                    if (minimumMetric != null) {
                        Integer minimumUnit = minimumMetric.getUnitType();
                        if (minimumUnit != null) {
                            minimumUnitType = minimumUnit;
                        }
                    }
                }
                UnitInfo minimumUnitInfo = unitProvider.getUnitInfo(minimumUnitType);
                temperatureRange.append(String.valueOf(minimumUnitInfo != null ? minimumUnitInfo.getUnitStr() : null));
                remoteViews.setTextViewText(R.id.rtbbrr, temperatureRange.toString());

                String temperatureText = null;
                Temperature temperature = current.getTemperature();
                if (temperature != null) {
                    TemperatureValue temperatureMetric = temperature.getMetric();
                    if (temperatureMetric != null) {
                        // Remains null, which clears the text view, when the current temperature
                        // or its metric value is missing.
                        temperatureText = unitProvider.formatTemperature(temperatureMetric);
                    }
                }
                remoteViews.setTextViewText(R.id.bosuwrbu, temperatureText);
                remoteViews.setTextViewText(R.id.rtrousbo, unitProvider.getTempDesc());
                // A visibility of 0 is View.VISIBLE; this view is made visible only when weather
                // data was filled in.
                remoteViews.setViewVisibility(R.id.rbosrrou, 0);
            }
        }
        // Set outside the data block so tapping the widget triggers a refresh even when no weather
        // was available.
        remoteViews.setOnClickPendingIntent(R.id.urusu, broadcast);
        this.callback.invoke(remoteViews);
    }

    @Override
    public Object invoke(Object argument) {
        invoke((CityInfo) argument);
        return Unit.INSTANCE;
    }
}
