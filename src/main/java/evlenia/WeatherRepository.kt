package evlenia

import kotlin.jvm.JvmStatic

import android.content.Context
import android.content.SharedPreferences
import com.garralia.weather.model.ResponseIPWeather
import com.garralia.weather.model.ResponseWeatherForecast
import com.google.gson.Gson

/**
 * The weather cache: the merged forecast of each city and of the IP lookup, and the time each
 * request type was last answered (by city request and by IP request).
 */
object WeatherRepository {
    private const val PREFS_NAME = "weather_cache"
    private const val KEY_FORECAST = "forecast_"
    private const val KEY_IP_WEATHER = "ip_weather"
    private const val KEY_TYPE_TIME = "type_time_"
    private const val KEY_IP_TYPE_TIME = "ip_type_time_"
    private val gson = Gson()

    private fun prefs(): SharedPreferences =
        AppEnvironment.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveWeather(cityKey: String, forecast: ResponseWeatherForecast) {
        prefs().edit().putString(KEY_FORECAST + cityKey, gson.toJson(forecast)).apply()
    }

    /** The cached forecast of the city, or null when none is cached or it cannot be read. */
    @JvmStatic
    fun getForecast(cityKey: String): ResponseWeatherForecast? = runCatching {
        gson.fromJson(prefs().getString(KEY_FORECAST + cityKey, null), ResponseWeatherForecast::class.java)
    }.getOrNull()

    @JvmStatic
    fun saveIpWeather(weather: ResponseIPWeather) {
        prefs().edit().putString(KEY_IP_WEATHER, gson.toJson(weather)).apply()
    }

    @JvmStatic
    fun getIpWeather(): ResponseIPWeather? = runCatching {
        gson.fromJson(prefs().getString(KEY_IP_WEATHER, null), ResponseIPWeather::class.java)
    }.getOrNull()

    @JvmStatic
    fun updateTypeTime(type: String, time: Long) {
        prefs().edit().putLong(KEY_TYPE_TIME + type, time).apply()
    }

    /** When a city request last brought this type; 0 if never. */
    @JvmStatic
    fun getCachedTime(type: String): Long = prefs().getLong(KEY_TYPE_TIME + type, 0L)

    @JvmStatic
    fun updateIpTypeTime(type: String, time: Long) {
        prefs().edit().putLong(KEY_IP_TYPE_TIME + type, time).apply()
    }

    /** When an IP request last brought this type; 0 if never. */
    @JvmStatic
    fun getLastRequestTime(type: String): Long = prefs().getLong(KEY_IP_TYPE_TIME + type, 0L)
}

/** How long cached weather stays usable. */
object WeatherTimeChecker {
    private const val MINUTE = 60 * 1000L
    private const val OUTDATED_TIME = 60 * MINUTE

    /** Background loads (daemon 0) take the cache as it is. */
    fun isDaemonRequest(daemon: Int?): Boolean = daemon == 0

    fun isOutdated(time: Long): Boolean = System.currentTimeMillis() - time > OUTDATED_TIME

    fun isTypeExpired(type: String, time: Long): Boolean {
        val lifetime = when (type) {
            WeatherManager.CURRENT_WEATHER_KEY, WeatherManager.COUNTRY_ALERT_KEY -> 30 * MINUTE
            WeatherManager.HOURLY_WEATHER_KEY -> OUTDATED_TIME
            else -> 6 * OUTDATED_TIME
        }
        return System.currentTimeMillis() - time > lifetime
    }
}
