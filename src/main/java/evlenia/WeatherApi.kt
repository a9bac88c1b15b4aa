package evlenia

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import com.garralia.weather.model.ResponseCitySearch
import com.garralia.weather.model.ResponseIPWeather
import com.garralia.weather.model.ResponseWeather
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The weather server: each call takes a JSON body with "baseInfo". */
interface WeatherApi {
    @POST("weather/city")
    fun weather(@Body body: RequestBody): Call<ResponseWeather>

    @POST("weather/ip")
    fun ipWeather(@Body body: RequestBody): Call<ResponseIPWeather>

    @POST("weather/search")
    fun searchCity(@Body body: RequestBody): Call<ResponseCitySearch>
}

/** Retrofit for the weather server; baseUrl is the setting that names the server. */
object WeatherApiClient {
    @JvmField
    var baseUrl = "https://api.example/"
    private var service: WeatherApi? = null
    private var serviceUrl: String? = null

    @JvmStatic
    @Synchronized
    fun api(): WeatherApi {
        if (service == null || serviceUrl != baseUrl) {
            service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder().build())
                // Answers come on the main thread, as Retrofit does on Android (it can only tell a
                // Dalvik VM), so the screens' callbacks touch their views safely on any VM.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherApi::class.java)
            serviceUrl = baseUrl
        }
        return service!!
    }
}
