/*
 * Custom FrameLayout card that inflates its weather layout into itself and shows a background plus
 * the icon, time and temperature for the first three hourly forecast entries. The caller stores a
 * forecast and a lifecycle owner through the setters, then calls refresh(). refresh() runs
 * loadBackground(), bindHourlyWeather() and reportExposure() in that order. Temperatures carry the
 * current unit suffix from TemperatureHelper. An exposure event is logged at most once per card,
 * and only while the card is visible on screen.
 */
package evlenia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garralia.weather.model.ExtraInfo;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.SunInfo;
import com.garralia.weather.model.TemperatureValue;
import com.garralia.weather.model.TwelveHoursWeather;
import com.garralia.weather.model.UnitInfo;
import com.peltalio.browser.R;

import java.util.List;

/**
 * 首页天气卡片：背景、逐12小时天气与曝光上报
 */
public final class HomeWeatherCardTwo extends FrameLayout {
    /**
     * Set once the exposure event has been logged and never reset in this class, so each card
     * instance reports at most one exposure.
     */
    public boolean exposureReported;
    /**
     * Source for every bind; changing it redraws nothing until refresh() runs again.
     */
    @Nullable
    public ResponseWeatherForecast forecast;
    /**
     * Needed only for the time labels: when it is null, bindHourlyWeather skips every setTime call
     * but still sets the icons and temperatures.
     */
    @Nullable
    public LifecycleOwner lifecycleOwner;
    /**
     * Created in the three-argument constructor with attachToRoot true, so the inflated views
     * become children of this card.
     */
    @NonNull
    public WeatherCardBinding viewBinding;

    @Keep
    public HomeWeatherCardTwo(@NonNull Context context) {
        this(context, null, 0);
    }

    @Keep
    public HomeWeatherCardTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here with a null AttributeSet and default style 0, so
     * inflation happens on every construction path.
     */
    @Keep
    public HomeWeatherCardTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewBinding = WeatherCardBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 获取单位后缀
     */
    public final String getUnitSuffix() {
        // Reads the LiveData's current value synchronously; while no value has been set it is
        // null, the suffix is empty and temperatures show without a unit.
        UnitInfo value = (UnitInfo) TemperatureHelper.INSTANCE.getUnitLiveData(SettingKey.TEMPERATURE).getValue();
        return value != null ? value.getUnitStr() : "";
    }

    /**
     * 加载背景
     */
    public final void loadBackground() {
        WeatherManager sunHelper = WeatherManager.INSTANCE;
        ResponseWeatherForecast forecast = this.forecast;
        ExtraInfo extra;
        SunInfo sun;
        // A missing forecast or a missing extra block passes a null SunInfo to isDayTime, and its
        // answer alone picks the background.
        if (forecast != null && (extra = forecast.getExtra()) != null) {
            sun = extra.getSun();
        } else {
            sun = null;
        }
        // Drawable x6 is used when isDayTime returns true, and x7 otherwise.
        if (sunHelper.isDayTime(sun)) {
            WeatherCardBinding binding = this.viewBinding;
            if (binding != null) {
                ViewGroup container = binding.weatherLayout;
                if (container != null) {
                    container.setBackgroundResource(R.drawable.x6);
                }
            }
        } else {
            WeatherCardBinding binding = this.viewBinding;
            if (binding != null) {
                ViewGroup container = binding.weatherLayout;
                if (container != null) {
                    container.setBackgroundResource(R.drawable.x7);
                }
            }
        }
    }

    /**
     * 格式化温度值
     */
    public final String formatTemperatureWithUnit(TemperatureValue temperature) {
        // The suffix is read before the null checks. A null temperature or null formatted text
        // yields an empty string rather than the suffix alone. Example: formatted text "23" with
        // suffix "°" gives "23°".
        String suffix = getUnitSuffix();
        if (temperature != null) {
            String text = TemperatureHelper.INSTANCE.formatTemperature(temperature);
            if (text != null) {
                return text + suffix;
            }
        }
        return "";
    }

    /**
     * 绑定每小时天气
     */
    public final void bindHourlyWeather() {
        ResponseWeatherForecast forecast = this.forecast;
        // With no forecast nothing is touched, so the views keep whatever a previous bind left in
        // them.
        if (forecast != null) {
            // 绑定过程中的异常被忽略
            try {
                // The whole bind sits in one try block, so an exception in an early slot leaves
                // the later slots unbound, while anything already set stays set.
                WeatherForecastUtils helper = WeatherForecastUtils.INSTANCE;
                // getOrNull yields null for indices past the end. A two-entry list therefore
                // leaves the third slot null, and a null list leaves all three null.
                List<TwelveHoursWeather> list = helper.getHourlyForecasts(forecast);
                TwelveHoursWeather first;
                if (list != null) {
                    first = CollectionUtils.getOrNull(list, 0);
                } else {
                    first = null;
                }
                TwelveHoursWeather second;
                if (list != null) {
                    second = CollectionUtils.getOrNull(list, 1);
                } else {
                    second = null;
                }
                TwelveHoursWeather third;
                if (list != null) {
                    third = CollectionUtils.getOrNull(list, 2);
                } else {
                    third = null;
                }
                WeatherCardBinding binding = this.viewBinding;
                // setIconImage is called for all three slots even when an entry is missing; it
                // then receives a null icon, and the helper decides how an empty slot looks.
                helper.setIconImage(binding != null ? binding.icon1 : null,
                        first != null ? first.getWeatherIcon() : null);
                WeatherCardBinding binding1 = this.viewBinding;
                helper.setIconImage(binding1 != null ? binding1.icon2 : null,
                        second != null ? second.getWeatherIcon() : null);
                WeatherCardBinding binding2 = this.viewBinding;
                helper.setIconImage(binding2 != null ? binding2.icon3 : null,
                        third != null ? third.getWeatherIcon() : null);
                // Times are bound only when a lifecycle owner exists, because setTime needs it
                // together with the TextView and the entry's date-time string.
                LifecycleOwner owner = this.lifecycleOwner;
                if (owner != null) {
                    if (first != null) {
                        String dateTime = first.getDateTime();
                        if (dateTime != null) {
                            WeatherCardBinding current = this.viewBinding;
                            if (current != null) {
                                TextView firstTime = current.time1;
                                if (firstTime != null) {
                                    TemperatureHelper.INSTANCE.setTime(firstTime, owner, dateTime);
                                }
                            }
                        }
                    }
                    if (second != null) {
                        String dateTime = second.getDateTime();
                        if (dateTime != null) {
                            WeatherCardBinding current = this.viewBinding;
                            if (current != null) {
                                TextView secondTime = current.time2;
                                if (secondTime != null) {
                                    TemperatureHelper.INSTANCE.setTime(secondTime, owner, dateTime);
                                }
                            }
                        }
                    }
                    if (third != null) {
                        String dateTime = third.getDateTime();
                        if (dateTime != null) {
                            WeatherCardBinding current = this.viewBinding;
                            if (current != null) {
                                TextView thirdTime = current.time3;
                                if (thirdTime != null) {
                                    TemperatureHelper.INSTANCE.setTime(thirdTime, owner, dateTime);
                                }
                            }
                        }
                    }
                }
                // A temperature label is written only when both its entry and its temperature
                // exist; otherwise the label keeps its earlier text.
                if (first != null) {
                    TemperatureValue temperature = first.getTemperature();
                    if (temperature != null) {
                        WeatherCardBinding current = this.viewBinding;
                        TextView firstTemperature;
                        if (current != null) {
                            firstTemperature = current.temperature1;
                        } else {
                            firstTemperature = null;
                        }
                        if (firstTemperature != null) {
                            firstTemperature.setText(formatTemperatureWithUnit(temperature));
                        }
                    }
                }
                if (second != null) {
                    TemperatureValue temperature = second.getTemperature();
                    if (temperature != null) {
                        WeatherCardBinding current = this.viewBinding;
                        TextView secondTemperature;
                        if (current != null) {
                            secondTemperature = current.temperature2;
                        } else {
                            secondTemperature = null;
                        }
                        if (secondTemperature != null) {
                            secondTemperature.setText(formatTemperatureWithUnit(temperature));
                        }
                    }
                }
                if (third != null) {
                    TemperatureValue temperature = third.getTemperature();
                    if (temperature != null) {
                        WeatherCardBinding current = this.viewBinding;
                        TextView thirdTemperature;
                        if (current != null) {
                            thirdTemperature = current.temperature3;
                        } else {
                            thirdTemperature = null;
                        }
                        if (thirdTemperature != null) {
                            thirdTemperature.setText(formatTemperatureWithUnit(temperature));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 卡片可见时上报一次曝光
     */
    public final void reportExposure() {
        try {
            // This early return keeps the event to one per instance across repeated refresh()
            // calls.
            if (exposureReported) {
                return;
            }
            // While the card is off screen the flag stays false, so a later refresh() tries again.
            if (ViewVisibility.isVisibleOnScreen(this)) {
                // The flag is set only after logEvent returns, so if logEvent throws, the card can
                // still report on a later call.
                EventLogger.logEvent(StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
                exposureReported = true;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 刷新UI显示
     */
    public final void refresh() {
        // Order matters only in that all three steps read this.forecast and the views as they
        // stand when refresh() is called.
        loadBackground();
        bindHourlyWeather();
        reportExposure();
    }

    /**
     * Only stores the value; call refresh() afterwards to update the views.
     */
    public final void setForecast(@Nullable ResponseWeatherForecast forecast) {
        this.forecast = forecast;
    }

    @Nullable
    public final ResponseWeatherForecast getForecast() {
        return forecast;
    }

    @Nullable
    public final LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Takes effect on the next bindHourlyWeather call.
     */
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
