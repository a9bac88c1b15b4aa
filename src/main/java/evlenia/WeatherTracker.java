/*
 * Stateless singleton that forwards weather-detail and ad-related calls to AdManager,
 * ImageLoadHelper and ImageManager. Each track method sends one fixed event name along with the
 * caller's parameters, which may be null.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 天气分析管理器
 */
public final class WeatherTracker {
    public static final @NonNull WeatherTracker INSTANCE = new WeatherTracker();

    /**
     * 记录运动指数分析事件
     */
    public final void trackSportsDetail(@Nullable ForecastCallbacks params) {
        AdManager.getInstance().sendEvent("tb_weather_detail_sports_inter", params);
    }

    /**
     * 记录逐小时分析事件
     */
    public final void trackHourlyDetail(@Nullable ForecastCallbacks params) {
        AdManager.getInstance().sendEvent("tb_weather_detail_hourly_inter", params);
    }

    /**
     * 记录空气质量分析事件
     */
    public final void trackAirQualityDetail(@Nullable ForecastCallbacks params) {
        AdManager.getInstance().sendEvent("tb_weather_detail_airquality_inter", params);
    }

    /**
     * 记录逐日分析事件
     */
    public final void trackDailyDetail(@Nullable ForecastCallbacks params) {
        AdManager.getInstance().sendEvent("tb_weather_detail_daily_inter", params);
    }

    /**
     * 记录预警分析事件
     */
    public final void trackWarnDetail(@Nullable ForecastCallbacks params) {
        AdManager.getInstance().sendEvent("tb_weather_detail_warn_inter", params);
    }

    /**
     * Calls AdManager.preload with the given name.
     */
    public final void logInterEvent(@NonNull String name) {
        AdManager.getInstance().preload(name);
    }

    /**
     * Calls ImageLoadHelper.preload with the given name.
     */
    public final void logNativeEvent(@NonNull String name) {
        ImageLoadHelper.getInstance().preload(name);
    }


    /**
     * True when AdManager reports that it holds the given key.
     */
    public final boolean isInterEnabled(@NonNull String key) {
        return AdManager.getInstance().hasKey(key);
    }

    /**
     * Passes null as the second argument of loadRequest; sendNativeEventWithContext makes the
     * identical call.
     */
    public final void logNativeEventWithContext(@NonNull String event, @NonNull ImageRequest context,
                                          @NonNull ForecastCallbacks request) {
        ImageManager.getInstance().loadRequest(event, null, context, request);
    }


    public final void sendNativeEvent(@NonNull String name) {
        // Calls ImageLoadHelper.exists with the name and discards whatever it returns.
        ImageLoadHelper.getInstance().exists(name);
    }

    public final void sendNativeEventWithContext(@NonNull String name, @NonNull ImageRequest context,
                                                 @NonNull ForecastCallbacks request) {
        ImageManager.getInstance().loadRequest(name, null, context, request);
    }
}
