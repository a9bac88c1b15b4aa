/*
 * Fills five hourly forecast slots with temperatures, icons and times from a
 * ResponseWeatherForecast. The binding's views and a lazily built ForecastState receive the data.
 * The constructor creates and loads that state at once and attaches a click listener to the root
 * view. It then subscribes to TemperatureHelper refreshes, which call bindForecast again with the
 * forecast stored in the field, so a refresh redraws the most recently bound data.
 */
package evlenia;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.TwelveHoursWeather;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class HourlyForecastView extends BaseForecastView {

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * Kept so that a refresh from TemperatureHelper can replay the last bind; it stays null until
     * bindForecast runs.
     */
    @Nullable
    public ResponseWeatherForecast forecast;

    /**
     * Holds the ForecastState; its factory reads binding, so binding must be assigned before the
     * state is first built.
     */
    @NotNull
    public final Lazy lazyState;

    @Nullable
    public final ForecastBinding binding;

    @Nullable
    public Function0<Unit> refreshCallback;

    public HourlyForecastView(@NotNull LifecycleOwner lifecycleOwner, @Nullable ForecastBinding binding, @Nullable Function0<Unit> refreshCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.binding = binding;
        this.refreshCallback = refreshCallback;
        // The factory passes the binding's stateSource, or null when there is no binding, to
        // ForecastState.
        this.lazyState = LazyKt.lazy(new Function0<ForecastState>() {
            @Override
            public ForecastState invoke() {
                ForecastBinding currentBinding = HourlyForecastView.this.getBinding();
                return new ForecastState(currentBinding != null ? currentBinding.stateSource : null);
            }
        });
        // Calling load here builds the lazy state during construction; binding is already assigned
        // at this point.
        this.getLazyState().load();
        if (binding != null) {
            View rootView = binding.rootView;
            if (rootView != null) {
                // The root view, an 800L value and this view are passed to the click listener;
                // without a binding or root view, no listener is attached.
                rootView.setOnClickListener(new HourlyForecastView$SingleClickListener(rootView, 800L, this));
            }
        }

        TemperatureHelper.INSTANCE.observeRefresh(lifecycleOwner, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Reads the field, not a captured value, so each refresh uses whatever forecast
                // was bound most recently.
                HourlyForecastView.this.bindForecast(forecast);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void bindForecast(@Nullable ResponseWeatherForecast forecast) {
        // The forecast is stored before anything is drawn, so a later refresh replays this exact
        // call.
        this.forecast = forecast;
        WeatherForecastUtils weatherUtils = WeatherForecastUtils.INSTANCE;
        List<TwelveHoursWeather> hourlyList = weatherUtils.getHourlyForecasts(forecast);
        // getOrNull gives null for an index past the end, and a null list yields null for all five
        // slots. For example, a three-entry list leaves hour3 and hour4 null.
        TwelveHoursWeather hour0 = hourlyList != null ? CollectionsKt.getOrNull(hourlyList, 0) : null;
        TwelveHoursWeather hour1 = hourlyList != null ? CollectionsKt.getOrNull(hourlyList, 1) : null;
        TwelveHoursWeather hour2 = hourlyList != null ? CollectionsKt.getOrNull(hourlyList, 2) : null;
        TwelveHoursWeather hour3 = hourlyList != null ? CollectionsKt.getOrNull(hourlyList, 3) : null;
        TwelveHoursWeather hour4 = hourlyList != null ? CollectionsKt.getOrNull(hourlyList, 4) : null;
        // One slot for each of the five hours; each slot is overwritten below.
        float[] temps = new float[]{
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F
        };

        TemperatureHelper tempHelper = TemperatureHelper.INSTANCE;
        // A missing hour or a null normalized temperature becomes 0.0F. With a three-entry list,
        // temps ends as {t0, t1, t2, 0, 0}.
        Double temperature = tempHelper.normalizeTemperature(hour0 != null ? hour0.getTemperature() : null);
        temps[0] = temperature != null ? temperature.floatValue() : 0.0F;
        temperature = tempHelper.normalizeTemperature(hour1 != null ? hour1.getTemperature() : null);
        temps[1] = temperature != null ? temperature.floatValue() : 0.0F;
        temperature = tempHelper.normalizeTemperature(hour2 != null ? hour2.getTemperature() : null);
        temps[2] = temperature != null ? temperature.floatValue() : 0.0F;
        temperature = tempHelper.normalizeTemperature(hour3 != null ? hour3.getTemperature() : null);
        temps[3] = temperature != null ? temperature.floatValue() : 0.0F;
        temperature = tempHelper.normalizeTemperature(hour4 != null ? hour4.getTemperature() : null);
        temps[4] = temperature != null ? temperature.floatValue() : 0.0F;
        // The full five-value array is always sent, even when the forecast is null and every slot
        // is 0.
        this.getLazyState().setTemperatures(temps);

        // The icon view is null when there is no binding, and the icon is null when the hour is
        // missing; setIconImage receives both as they are.
        weatherUtils.setIconImage(
                this.binding != null ? this.binding.icon1 : null,
                hour0 != null ? hour0.getWeatherIcon() : null
        );
        weatherUtils.setIconImage(
                this.binding != null ? this.binding.icon2 : null,
                hour1 != null ? hour1.getWeatherIcon() : null
        );
        weatherUtils.setIconImage(
                this.binding != null ? this.binding.icon3 : null,
                hour2 != null ? hour2.getWeatherIcon() : null
        );
        weatherUtils.setIconImage(
                this.binding != null ? this.binding.icon4 : null,
                hour3 != null ? hour3.getWeatherIcon() : null
        );
        weatherUtils.setIconImage(
                this.binding != null ? this.binding.icon5 : null,
                hour4 != null ? hour4.getWeatherIcon() : null
        );

        String dateText;
        // A time label is updated only when its hour exists and has date text; otherwise the view
        // is left untouched and keeps its earlier text.
        if (hour0 != null && (dateText = hour0.getDateTime()) != null) {
            ForecastBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView timeView = currentBinding.time1;
                if (timeView != null) {
                    tempHelper.setTime(timeView, this.lifecycleOwner, dateText);
                }
            }
        }
        if (hour1 != null && (dateText = hour1.getDateTime()) != null) {
            ForecastBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView timeView = currentBinding.time2;
                if (timeView != null) {
                    tempHelper.setTime(timeView, this.lifecycleOwner, dateText);
                }
            }
        }
        if (hour2 != null && (dateText = hour2.getDateTime()) != null) {
            ForecastBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView timeView = currentBinding.time3;
                if (timeView != null) {
                    tempHelper.setTime(timeView, this.lifecycleOwner, dateText);
                }
            }
        }
        if (hour3 != null && (dateText = hour3.getDateTime()) != null) {
            ForecastBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView timeView = currentBinding.time4;
                if (timeView != null) {
                    tempHelper.setTime(timeView, this.lifecycleOwner, dateText);
                }
            }
        }
        if (hour4 != null && (dateText = hour4.getDateTime()) != null) {
            ForecastBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView timeView = currentBinding.time5;
                if (timeView != null) {
                    tempHelper.setTime(timeView, this.lifecycleOwner, dateText);
                }
            }
        }
    }

    /**
     * On the first call this runs the factory from the constructor; later calls return the same
     * ForecastState.
     */
    public final ForecastState getLazyState() {
        return (ForecastState) this.lazyState.getValue();
    }

    @Nullable
    public final ForecastBinding getBinding() {
        return this.binding;
    }

    public final void setRefreshCallback(@Nullable Function0<Unit> refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Nullable
    public final Function0<Unit> getRefreshCallback() {
        return this.refreshCallback;
    }
}
