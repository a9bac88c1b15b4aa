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
    public boolean exposureReported;
    @Nullable
    public ResponseWeatherForecast forecast;
    @Nullable
    public LifecycleOwner lifecycleOwner;
    @NonNull
    public WeatherBinding viewBinding;

    @Keep
    public HomeWeatherCardTwo(@NonNull Context context) {
        this(context, null, 0);
    }

    @Keep
    public HomeWeatherCardTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Keep
    public HomeWeatherCardTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewBinding = WeatherBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 获取单位后缀
     */
    public final String getUnitSuffix() {
        UnitInfo value = (UnitInfo) WeatherFormatter.INSTANCE.getUnitInfo(UnitType.TEMPERATURE).getValue();
        return value != null ? value.getUnitStr() : "";
    }

    /**
     * 加载背景
     */
    public final void loadBackground() {
        SunHelper sunHelper = SunHelper.INSTANCE;
        ResponseWeatherForecast forecast = this.forecast;
        ExtraInfo extra;
        SunInfo sun;
        if (forecast != null && (extra = forecast.getExtra()) != null) {
            sun = extra.getSun();
        } else {
            sun = null;
        }
        if (sunHelper.isDaytime(sun)) {
            WeatherBinding binding = this.viewBinding;
            if (binding != null) {
                ViewGroup container = binding.weatherContainer;
                if (container != null) {
                    container.setBackgroundResource(R.drawable.x6);
                }
            }
        } else {
            WeatherBinding binding = this.viewBinding;
            if (binding != null) {
                ViewGroup container = binding.weatherContainer;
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
        String suffix = getUnitSuffix();
        if (temperature != null) {
            String text = WeatherFormatter.INSTANCE.formatTemperature(temperature);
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
        if (forecast != null) {
            // 绑定过程中的异常被忽略
            try {
                ForecastHelper helper = ForecastHelper.INSTANCE;
                List<TwelveHoursWeather> list = helper.getTwelveHoursWeather(forecast);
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
                WeatherBinding binding = this.viewBinding;
                helper.loadWeatherIcon(binding != null ? binding.firstIcon : null,
                        first != null ? first.getWeatherIcon() : null);
                WeatherBinding binding1 = this.viewBinding;
                helper.loadWeatherIcon(binding1 != null ? binding1.secondIcon : null,
                        second != null ? second.getWeatherIcon() : null);
                WeatherBinding binding2 = this.viewBinding;
                helper.loadWeatherIcon(binding2 != null ? binding2.thirdIcon : null,
                        third != null ? third.getWeatherIcon() : null);
                LifecycleOwner owner = this.lifecycleOwner;
                if (owner != null) {
                    if (first != null) {
                        String dateTime = first.getDateTime();
                        if (dateTime != null) {
                            WeatherBinding current = this.viewBinding;
                            if (current != null) {
                                TextView firstTime = current.firstTime;
                                if (firstTime != null) {
                                    WeatherFormatter.INSTANCE.bindDateTime(firstTime, owner, dateTime);
                                }
                            }
                        }
                    }
                    if (second != null) {
                        String dateTime = second.getDateTime();
                        if (dateTime != null) {
                            WeatherBinding current = this.viewBinding;
                            if (current != null) {
                                TextView secondTime = current.secondTime;
                                if (secondTime != null) {
                                    WeatherFormatter.INSTANCE.bindDateTime(secondTime, owner, dateTime);
                                }
                            }
                        }
                    }
                    if (third != null) {
                        String dateTime = third.getDateTime();
                        if (dateTime != null) {
                            WeatherBinding current = this.viewBinding;
                            if (current != null) {
                                TextView thirdTime = current.thirdTime;
                                if (thirdTime != null) {
                                    WeatherFormatter.INSTANCE.bindDateTime(thirdTime, owner, dateTime);
                                }
                            }
                        }
                    }
                }
                if (first != null) {
                    TemperatureValue temperature = first.getTemperature();
                    if (temperature != null) {
                        WeatherBinding current = this.viewBinding;
                        TextView firstTemperature;
                        if (current != null) {
                            firstTemperature = current.firstTemperature;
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
                        WeatherBinding current = this.viewBinding;
                        TextView secondTemperature;
                        if (current != null) {
                            secondTemperature = current.secondTemperature;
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
                        WeatherBinding current = this.viewBinding;
                        TextView thirdTemperature;
                        if (current != null) {
                            thirdTemperature = current.thirdTemperature;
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
            if (exposureReported) {
                return;
            }
            if (ViewVisibility.isVisibleOnScreen(this)) {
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
        loadBackground();
        bindHourlyWeather();
        reportExposure();
    }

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

    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
