/*
 * Loads the default city's weather forecast through WeatherManager and hands it to a
 * WeatherCallback. When a load returns null, it retries after two seconds. requestForecast is
 * gated by shouldRetry, which counts attempts and falls back to the forecast from
 * WeatherRepository, and by isStale, which checks a flag and a stored load time. retryCount and
 * handler are shared by all calls on one instance; cancelRetries drops any retries still pending.
 */
package evlenia;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garralia.weather.model.City;
import com.garralia.weather.model.ResponseWeatherForecast;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class WeatherForecastLoader {
    public static final boolean ENABLED = false;
    public interface WeatherCallback {
        void onForecastLoaded(ResponseWeatherForecast forecast);
    }
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This is incremented by shouldRetry and reset to zero when it reaches 2. A successful load
     * does not reset it, so the count carries over between separate loadForecast calls.
     */
    public int retryCount = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so it
     * must be constructed on a thread that has one.
     */
    public final Handler handler = new Handler();
    public final void requestForecast(@NonNull Context context, List<String> menuList, @NonNull final WeatherCallback callback, boolean force) {
        try{
            // Every call counts as an attempt, including the first call from loadForecast.
            if(!shouldRetry(context, callback)) return;
            // When the data isn't stale, the method returns without calling the callback.
            if(isStale(context)) {
                City city = CityManager.INSTANCE.getDefaultCity();
                if (city == null || TextUtils.isEmpty(city.getKey())){
                    return;
                }
                String cityKey = city.getKey();
                WeatherManager.INSTANCE.getWeather(cityKey, false, 0, menuList, new Function2<Integer, ResponseWeatherForecast, Unit>() {
                    @Override
                    public Unit invoke(Integer integer, ResponseWeatherForecast responseWeatherForecast) {
                        if(responseWeatherForecast != null){
                            callback.onForecastLoaded(responseWeatherForecast);
                        }else {
                            // A null response schedules retry, which calls requestForecast again;
                            // shouldRetry counts that call as the next attempt.
                            getHandler().postDelayed(() -> retry(context, menuList,callback), 2000);
                        }
                        return null;
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
            EventLogger.logTripleDefaultC(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
        }
    }
    /**
     * Trace from zero: the first call moves 0 to 1 and returns true, and the delayed retry moves 1
     * to 2 and returns true. The third call sees 2, resets to 0, delivers any forecast from
     * WeatherRepository and returns false. That allows at most two WeatherManager requests before
     * the fallback.
     */
    public final boolean shouldRetry(@NonNull Context context, @NonNull final WeatherCallback callback) {
        if (retryCount >= 2) {
            retryCount = 0;
            City city = CityManager.INSTANCE.getDefaultCity();
            if (city == null || TextUtils.isEmpty(city.getKey())) {
                return false;
            }
            ResponseWeatherForecast weatherForecast = WeatherRepository.INSTANCE.getForecast(city.getKey());
            if (weatherForecast != null){
                callback.onForecastLoaded(weatherForecast);
            }
            EventLogger.logSingle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }else {
            retryCount += 1;
            return true;
        }
    }

    /**
     * Returns true only when the flag is set and more than 7,200,000 ms (2 h) have passed since
     * the stored time. The default of 0L makes a never-stored time count as stale.
     */
    public final boolean isStale(Context context){
        if (AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            // 未缓存或缓存过期，则加载天气数据
            Object weatherTimeObject = Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            // The cast unboxes a Long; any other stored type throws ClassCastException, which
            // requestForecast catches and logs.
            long lastWeatherLoadTime = (long)weatherTimeObject;
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastWeatherLoadTime > 2 * 60 * 60 * 1000) {
                // 缓存时间超过某个时间范围（例如，2小时），重新加载天气
                return true;
            }
        }
        return false;
    }

    private Handler getHandler() {
        return handler;
    }
    private void retry(Context context, List<String> menuList, final WeatherCallback callback) {
        // This passes force as true, unlike loadForecast.
        requestForecast(context, menuList, callback, true);
    }
    public void loadForecast(@NonNull Context context, List<String> menuList, @NonNull final WeatherCallback callback) {
        requestForecast(context, menuList,callback, false);
    }
    public final void cancelRetries() {
        // Passing null removes every pending callback and message on this handler, including
        // scheduled retries; retryCount is left unchanged.
        handler.removeCallbacksAndMessages(null);
    }
}
