/*
 * Fetches weather for a city key or for the caller's IP location from a Retrofit API, merges the
 * reply with cached data and stores it through WeatherRepository. getWeather and getWeatherByIp
 * are the entry points: on an IO coroutine they decide from the cache whether to answer locally or
 * to call requestWeather or requestWeatherByIp. When only some types are missing, they request
 * just those types and pass the cache in, so the reply can be filled from it. The request methods
 * send a JSON body built from the type keys declared here, save the merged result and per-type
 * request times on a background coroutine, and report a code plus data through the callback. The
 * remaining helpers pick today's daily entry and the current hourly entry for a location summary,
 * and decide day or night from sunrise and sunset.
 */
package evlenia

import kotlin.jvm.JvmStatic

import com.garralia.weather.model.CityInfo
import com.garralia.weather.model.DailyForecast
import com.garralia.weather.model.ResponseIPWeather
import com.garralia.weather.model.ResponseWeather
import com.garralia.weather.model.ResponseWeatherForecast
import com.garralia.weather.model.SunInfo
import com.garralia.weather.model.TwelveHoursWeather
import com.garralia.weather.model.WeatherInfo

import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import android.text.format.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import weather.common.config.BaseInfo

/**
 * Holds no mutable state of its own; cached forecasts, per-type times and the last request time
 * all live in WeatherRepository and Prefs.
 */
object WeatherManager {

    /**
     * Type keys are sent verbatim in the weatherTypeList request field and are also the keys
     * WeatherRepository uses for per-type request and cache times, so renaming one changes both
     * the wire format and the stored times.
     */
    const val HOURLY_WEATHER_KEY = "HOURLY_WEATHER"
    const val DAILY_WEATHER_KEY = "DAILY_WEATHER"
    const val COUNTRY_ALERT_KEY = "COUNTRY_ALERT"
    const val WEATHER_INDEX_KEY = "WEATHER_INDEX"
    const val CURRENT_WEATHER_KEY = "CURRENT_WEATHER"
    const val DAILY_ALARMS_KEY = "DAILY_ALARMS"

    @JvmStatic
    fun defaultWeatherTypes() = arrayListOf(
        CURRENT_WEATHER_KEY, HOURLY_WEATHER_KEY, DAILY_WEATHER_KEY
    )

    fun currentWeatherTypes() = arrayListOf(
        CURRENT_WEATHER_KEY
    )

    fun basicWeatherTypes() = arrayListOf(
        CURRENT_WEATHER_KEY, DAILY_WEATHER_KEY
    )

    /**
     * Holds the same three keys as defaultWeatherTypes, in the same order.
     */
    @JvmStatic
    fun fallbackWeatherTypes() = arrayListOf(
        CURRENT_WEATHER_KEY, HOURLY_WEATHER_KEY, DAILY_WEATHER_KEY
    )

    /**
     * Includes every key except DAILY_ALARMS_KEY, which filterWeatherTypes still maps to the alert
     * field.
     */
    @JvmStatic
    fun allWeatherTypes() = arrayListOf(
        CURRENT_WEATHER_KEY, HOURLY_WEATHER_KEY, DAILY_WEATHER_KEY, COUNTRY_ALERT_KEY, WEATHER_INDEX_KEY
    )

    /**
     * Built anew on each call and embedded in every request body.
     */
    fun baseInfo(): JSONObject = BaseInfo().getJSONObject()

    /**
     * cacheForecast is the stored forecast for this city when only missing types are requested;
     * without it, any field the server leaves out comes back null.
     */
    fun requestWeather(
        cityKey: String,
        daemon: Int?,
        weatherTypeList: List<String>,
        callBack: (code: Int?, ResponseWeatherForecast?) -> Unit,
        cacheForecast: ResponseWeatherForecast? = null // 缓存数据用于合并
    ) {
        // Records the time of the attempt before the call is queued, so it is set even when the
        // request later fails.
        Prefs.putValue(AppEnvironment.getContext(), "key_get_weather_time", System.currentTimeMillis())

        val json = JSONObject().apply {
            put("cityKey", cityKey)
            // With org.json, putting a null value removes the key, so a null daemon leaves the
            // field out of the body.
            put("daemon", daemon)
            put("baseInfo", baseInfo())
            val jsonArray = JSONArray()
            weatherTypeList.forEach { jsonArray.put(it) }
            put("weatherTypeList", jsonArray)
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // enqueue is asynchronous; this method returns at once and the result arrives only through
        // callBack.
        WeatherApiClient.api().weather(body).enqueue(object : Callback<ResponseWeather> {
            override fun onResponse(call: Call<ResponseWeather>, response: Response<ResponseWeather>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val weatherData = body?.data
                    if (weatherData != null) {
                        // One timestamp serves both as lastDate of the merged forecast and as the
                        // request time of each requested type, so fields carried over from
                        // cacheForecast also get a fresh lastDate.
                        val dateTime = Date()
                        // 服务器返回的数据（新请求类型优先，未请求的类型用缓存兜底）
                        val serverForecast = ResponseWeatherForecast(
                            daily = weatherData.daily ?: cacheForecast?.daily,
                            hourly = weatherData.hourly ?: cacheForecast?.hourly,
                            current = weatherData.current ?: cacheForecast?.current,
                            alert = weatherData.alert ?: cacheForecast?.alert,
                            airAndPollen = weatherData.airAndPollen ?: cacheForecast?.airAndPollen,
                            extra = weatherData.extra ?: cacheForecast?.extra,
                            lastDate = dateTime,
                            countryAlerts = weatherData.countryAlerts ?: cacheForecast?.countryAlerts,
                            index = weatherData.index ?: cacheForecast?.index
                        )

                        // 在协程中保存数据
                        GlobalScope.launch(Dispatchers.IO) {
                            // 更新每个请求数据类型的请求时间
                            weatherTypeList.forEach { type ->
                                WeatherRepository.updateTypeTime(type, dateTime.time)
                            }
                            // Saving runs on its own IO coroutine while callBack below is invoked
                            // immediately, so code in the callback that reads WeatherRepository
                            // may still see the previous forecast. Every requested type gets its
                            // time updated, including types the server returned as null.
                            WeatherRepository.saveWeather(cityKey, serverForecast)
                        }
                        callBack(body?.code, serverForecast)
                    } else {
                        // A successful HTTP reply without data passes the server's own code with
                        // null, so callers must check the forecast and not only the code.
                        callBack(body?.code, null)
                    }
                } else {
                    // Any non-2xx status is logged with its real code but reported to the caller
                    // as HTTP_BAD_REQUEST; for example, a 503 reaches callBack as 400 with null
                    // data.
                    Analytics4.logEvent(
                        "interface_error",
                        module = "module_weather",
                        error_code = response.code().toString()
                    )
                    response.errorBody()
                    callBack(HttpURLConnection.HTTP_BAD_REQUEST, null)
                }
            }

            override fun onFailure(call: Call<ResponseWeather>, t: Throwable) {
                // On transport failure the city's stored forecast, which may be null, is returned
                // with HTTP_INTERNAL_ERROR, so the caller can still show cached data.
                callBack(HttpURLConnection.HTTP_INTERNAL_ERROR, WeatherRepository.getForecast(cityKey))
            }
        })
    }

    /**
     * Mirrors requestWeather for the caller's IP location. It takes no city key, does not set the
     * last-request-time preference, does not log errors, and returns null data on transport
     * failure.
     */
    fun requestWeatherByIp(
        daemon: Int?,
        weatherTypeList: List<String>,
        callBack: (code: Int?, ResponseIPWeather?) -> Unit,
        cacheForecast: ResponseWeatherForecast? = null
    ) {
        val json = JSONObject().apply {
            put("daemon", daemon)
            put("baseInfo", baseInfo())
            val jsonArray = JSONArray()
            weatherTypeList.forEach { jsonArray.put(it) }
            put("weatherTypeList", jsonArray)
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

        WeatherApiClient.api().ipWeather(body).enqueue(object : Callback<ResponseIPWeather> {
            override fun onResponse(call: Call<ResponseIPWeather>, response: Response<ResponseIPWeather>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val weatherInfo = body?.data?.weatherInfo
                    if (weatherInfo != null) {
                        val dateTime = Date()
                        // 服务器返回的数据（新请求类型优先，未请求的类型用缓存兜底）
                        val serverForecast = ResponseWeatherForecast(
                            daily = weatherInfo.daily ?: cacheForecast?.daily,
                            hourly = weatherInfo.hourly ?: cacheForecast?.hourly,
                            current = weatherInfo.current ?: cacheForecast?.current,
                            alert = weatherInfo.alert ?: cacheForecast?.alert,
                            airAndPollen = weatherInfo.airAndPollen ?: cacheForecast?.airAndPollen,
                            extra = weatherInfo.extra ?: cacheForecast?.extra,
                            lastDate = dateTime,
                            countryAlerts = weatherInfo.countryAlerts ?: cacheForecast?.countryAlerts,
                            index = weatherInfo.index ?: cacheForecast?.index
                        )
                        // The location from the reply is wrapped together with the merged
                        // forecast, so the saved IP weather keeps the place it was resolved to.
                        val locationInfo = body?.data?.locationInfo
                        val serverWeatherInfo = WeatherInfo(serverForecast, locationInfo)
                        val serverWeather = ResponseIPWeather(serverWeatherInfo)
                        GlobalScope.launch(Dispatchers.IO) {
                            // 更新每个请求数据类型的请求时间
                            weatherTypeList.forEach { type ->
                                WeatherRepository.updateIpTypeTime(type, dateTime.time)
                            }
                            WeatherRepository.saveIpWeather(serverWeather)
                        }
                        callBack(body?.code, serverWeather)
                    } else {
                        callBack(body?.code, null)
                    }
                } else {
                    response.errorBody()
                    callBack(HttpURLConnection.HTTP_BAD_REQUEST, null)
                }
            }

            override fun onFailure(call: Call<ResponseIPWeather>, t: Throwable) {
                callBack(HttpURLConnection.HTTP_INTERNAL_ERROR, null)
            }
        })
    }

    /**
     * 查询当前定位城市的天气
     */
    fun getLocationWeather(weatherTypeList: List<String>, callBack: (CityInfo?) -> Unit) {
        // Only the default city is used; a null city, or a missing or empty key, answers null at
        // once without any network call.
        val city = CityManager.INSTANCE.getDefaultCity()
        if (city == null || city.key.isNullOrEmpty()) {
            callBack(null)
        } else {
            // Not forced, so cached data may be served. CityInfo is built even when wf is null,
            // which leaves every weather field null.
            getWeather(city.key!!, false, daemon = 1, weatherTypeList) { _, wf ->
                callBack(
                    CityInfo(
                        city = city,
                        current = wf?.current?.firstOrNull(),
                        dailyForecast = wf.findTodayForecast(),
                        currentHourly = wf.findCurrentHourly(),
                        countryAlert = wf?.countryAlerts,
                        airAndPollen = wf?.airAndPollen,
                        sun = wf?.extra?.sun
                    )
                )
            }
        }
    }

    /**
     * Decides in this order: forced refresh, unusable cache, outdated non-daemon cache, then
     * per-type gaps. The first three request the full list without passing the cache, so types not
     * requested are not filled in.
     */
    fun getWeather(
        cityKey: String,
        forceUpdate: Boolean = false,
        daemon: Int? = 1,
        weatherTypeList: List<String>,
        callBack: (code: Int?, ResponseWeatherForecast?) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            if (forceUpdate) {
                // 强制刷新所有传入的数据类型
                requestWeather(cityKey, daemon, weatherTypeList, callBack)
            } else {
                val forecast = WeatherRepository.getForecast(cityKey)
                if (forecast == null || forecast.isNotValid()) {
                    // 缓存无效，获取全部天气数据
                    requestWeather(cityKey, daemon, weatherTypeList, callBack)
                } else if (!WeatherTimeChecker.isDaemonRequest(daemon) &&
                    WeatherTimeChecker.isOutdated(forecast.lastDate?.time ?: 0L)
                ) {
                    // 缓存已过期，按传入类型重新获取
                    requestWeather(cityKey, daemon, weatherTypeList, callBack)
                } else {
                    // 筛选出缓存中无数据或过期的类型，调用接口获取缺少的天气
                    val missingTypes = filterWeatherTypes(forceUpdate, forecast, weatherTypeList)
                    // This branch is reached only with forceUpdate false, so filterWeatherTypes
                    // judged expiry by getCachedTime. Example: the cache has current and daily but
                    // hourly is null, none of them is expired, and the request is [CURRENT,
                    // HOURLY, DAILY]; missingTypes is [HOURLY], so only hourly is fetched and
                    // current and daily come from forecast.
                    if (missingTypes.isNotEmpty()) {
                        // 缓存中缺少指定类型，只请求缺少的数据类型
                        // 传入 cacheForecast 用于合并数据
                        requestWeather(cityKey, daemon, missingTypes, callBack, forecast)
                    } else {
                        // Switches to the main thread, where Retrofit delivers its Android
                        // callbacks, so cache answers arrive on the same thread; 201 is the code
                        // passed when the answer comes entirely from cache.
                        withContext(Dispatchers.Main) {
                            // 使用缓存，缓存中已包含所有指定的天气
                            callBack(201, forecast)
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据IP获取天气信息
     * @param forceUpdate 是否强制刷新
     * @param daemon daemon参数
     * @param weatherTypeList 需要获取的天气类型列表
     * @param callBack 回调函数
     */
    fun getWeatherByIp(
        forceUpdate: Boolean = false,
        daemon: Int? = 1,
        weatherTypeList: List<String>,
        callBack: (code: Int?, ResponseIPWeather?) -> Unit
    ) {
        // Follows the same decision order as getWeather, but over the single stored IP weather.
        GlobalScope.launch(Dispatchers.IO) {
            if (forceUpdate) {
                requestWeatherByIp(daemon, weatherTypeList, callBack)
            } else {
                val cachedWeather = WeatherRepository.getIpWeather()
                val weatherInfo = cachedWeather?.data?.weatherInfo
                if (weatherInfo == null || weatherInfo.isNotValid()) {
                    // 缓存无效，获取全部天气数据
                    requestWeatherByIp(daemon, weatherTypeList, callBack)
                } else if (!WeatherTimeChecker.isDaemonRequest(daemon) &&
                    WeatherTimeChecker.isOutdated(weatherInfo.lastDate?.time ?: 0L)
                ) {
                    // 缓存已过期，按传入类型重新获取
                    requestWeatherByIp(daemon, weatherTypeList, callBack)
                } else {
                    // 筛选出缓存中无数据或过期的类型，调用接口获取缺少的天气
                    val missingTypes = filterWeatherTypes(true, weatherInfo, weatherTypeList)
                    // filterWeatherTypes was called with true here, so expiry is judged by
                    // getLastRequestTime rather than getCachedTime; the missing types are then
                    // merged with weatherInfo from the cache.
                    if (missingTypes.isNotEmpty()) {
                        // 缓存中缺少指定类型，只请求缺少的数据类型
                        // 传入 cacheForecast 用于合并数据
                        requestWeatherByIp(daemon, missingTypes, callBack, weatherInfo)
                    } else {
                        // Returns the full cached ResponseIPWeather, including its stored
                        // location.
                        withContext(Dispatchers.Main) {
                            // 使用缓存，缓存中已包含所有指定的天气
                            callBack(201, cachedWeather)
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据日出日落时间判断当前是否为白天，缺少日出或日落时间时视为白天
     */
    fun isDayTime(sun: SunInfo?): Boolean {
        // Epoch values are in seconds. A missing sun, or a rise or set time of zero or below,
        // skips the check and leaves isDay true.
        val riseMillis = (sun?.epochRise ?: 0L) * 1000
        val setMillis = (sun?.epochSet ?: 0L) * 1000
        var isDay = true
        if (riseMillis > 0L && setMillis > 0L) {
            val now = System.currentTimeMillis()
            // Times are compared as zero-padded HH:mm strings in the device zone, so string order
            // equals clock order within one day and the date part is ignored.
            val format = SimpleDateFormat("HH:mm", Locale.getDefault())
            format.timeZone = TimeZone.getDefault()
            val riseTime = format.format(Date(riseMillis))
            val setTime = format.format(Date(setMillis))
            val nowTime = format.format(Date(now))
            // When sunset's clock time falls before sunrise's, night is the span strictly between
            // them. For example, with rise 22:30 and set 10:15, now 15:00 gives night, while now
            // 10:15 or 22:30 stays day.
            if (setTime < riseTime) {
                // 日落时刻早于日出时刻：处于日落之后、日出之前时为夜晚
                if (nowTime < riseTime && nowTime > setTime) {
                    isDay = false
                }
            } else {
                // In the normal case both ends are inclusive: with rise 06:10 and set 18:45, it is
                // day at 12:00 and at 18:45, and night at 18:46.
                isDay = nowTime in riseTime..setTime
            }
        }
        return isDay
    }

    /**
     * Picks the first daily entry whose epochDate, in seconds, falls on today in the device time
     * zone. Entries without a date are skipped, and a null receiver or list gives null.
     */
    private fun ResponseWeatherForecast?.findTodayForecast(): DailyForecast? {
        return this?.daily?.dailyForecasts?.firstOrNull {
            val epochDate = it.epochDate
            epochDate != null && DateUtils.isToday(epochDate.toLong() * 1000)
        }
    }

    /**
     * Returns the first hourly entry in list order whose time lies within one hour of now on
     * either side (3600000 ms), which is not necessarily the closest entry. For example, at 10:20
     * an entry at 09:30 is taken if it comes before 10:00.
     */
    private fun ResponseWeatherForecast?.findCurrentHourly(): TwelveHoursWeather? {
        return this?.hourly?.firstOrNull {
            val longValue = (it.epochDateTime)?.toLong() ?: return@firstOrNull false
            val absTime = abs(System.currentTimeMillis() - longValue * 1000)
            absTime in 0..3600000
        }
    }

    /**
     * 根据现有数据和传入的天气类型，筛选出缺少或已过期的天气类型
     * 如果某个类型的数据不存在，则需要重新请求
     */
    fun filterWeatherTypes(
        forceUpdate: Boolean,
        forecast: ResponseWeatherForecast,
        weatherTypeList: List<String>
    ): List<String> {
        // The output keeps input order and repeats duplicates; an unknown key is added only when
        // isTypeExpired reports it expired.
        val missingTypes = mutableListOf<String>()
        weatherTypeList.forEach { type ->
            val lastUpdateTime = if (forceUpdate)
                WeatherRepository.getLastRequestTime(type) else WeatherRepository.getCachedTime(type)

            // An expired type is added without looking at its forecast field.
            if (WeatherTimeChecker.isTypeExpired(type, lastUpdateTime)) {
                missingTypes.add(type)
                return@forEach
            }
            when (type) {
                CURRENT_WEATHER_KEY -> if (forecast.current == null) missingTypes.add(type)
                HOURLY_WEATHER_KEY -> if (forecast.hourly == null) missingTypes.add(type)
                DAILY_WEATHER_KEY -> if (forecast.daily == null) missingTypes.add(type)
                // DAILY_ALARMS_KEY is checked against the alert field.
                DAILY_ALARMS_KEY -> if (forecast.alert == null) missingTypes.add(type)
                COUNTRY_ALERT_KEY -> if (forecast.countryAlerts == null) missingTypes.add(type)
                WEATHER_INDEX_KEY -> if (forecast.index == null) missingTypes.add(type)
            }
        }
        return missingTypes
    }

}
