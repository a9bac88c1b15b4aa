/*
 * Loads weather forecasts for the UI and publishes them through read-only LiveData backed by
 * private mutable holders. Each request method starts a coroutine in the ViewModel scope, runs the
 * optional showLoading callback on the main dispatcher, then asks WeatherManager for data and
 * handles its callback. Any response code other than 201, including null, is logged with the
 * elapsed milliseconds. Results are published with postValue, and closeLoading runs on the main
 * dispatcher once the callback has handled the data.
 */
package evlenia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garralia.weather.model.City
import com.garralia.weather.model.ResponseWeatherForecast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherDetailViewModel: ViewModel() {

    companion object {
        const val TAG = "weather_detail_vm"
    }

    /**
     * Only this ViewModel writes the city; observers get the read-only view below, and it is
     * filled only by requestWeatherByIp.
     */
    private val mutableCityLiveData = MutableLiveData<City>()
    val cityLiveData: LiveData<City>
        get() = mutableCityLiveData

    private val mutableForecastLiveData = MutableLiveData<ResponseWeatherForecast>()
    val forecastLiveData: LiveData<ResponseWeatherForecast>
        get() = mutableForecastLiveData

    fun requestWeather(city: City?,
                       weatherTypeList: List<String>,
                       showLoading: (() -> Unit)? = null,
                       closeLoading: (() -> Unit)? = null) {
        // A null city or a null key returns before any coroutine starts, so neither loading
        // callback is invoked.
        city ?: return
        val key = city.key ?: return
        viewModelScope.launch {
            // show loading
            runCatching {
                launch (Dispatchers.Main) { showLoading?.invoke() }
            }
            // request data
            val requestStart = System.currentTimeMillis()
            WeatherManager.getWeather(cityKey = key, weatherTypeList = weatherTypeList) { code, forecast ->
                if (code == null || code != 201) {
                    // A null code is logged as the string "null", since toString is called on the
                    // nullable value.
                    Analytics4.logEvent(
                        event_name = "weather_request",
                        time = System.currentTimeMillis() - requestStart,
                        error_code = code.toString(),
                    )
                }
                // The forecast is posted whatever the code was, so an error response still reaches
                // observers.
                mutableForecastLiveData.postValue(forecast)
                // close loading
                runCatching {
                    launch (Dispatchers.Main) { closeLoading?.invoke() }
                }
            }
        }
    }

    fun requestWeatherByIp(weatherTypeList: List<String>,
                           showLoading: (() -> Unit)? = null,
                           closeLoading: (() -> Unit)? = null) {
        viewModelScope.launch {
            // show loading
            runCatching {
                launch (Dispatchers.Main) { showLoading?.invoke() }
            }
            // request data
            val requestStart = System.currentTimeMillis()
            WeatherManager.getWeatherByIp(weatherTypeList = weatherTypeList) { code, data ->
                if (code == null || code != 201) {
                    Analytics4.logEvent(
                        event_name = "weather_request_by_ip",
                        time = System.currentTimeMillis() - requestStart,
                        error_code = code.toString(),
                    )
                }
                // If the response or its data is null nothing is posted, but closeLoading below
                // still runs.
                data?.data?.let {
                    // update city
                    it.locationInfo?.let { c ->
                        c.isLocation = false
                        // The city is marked with isLocation = false before it is saved and
                        // published.
                        CityManager.INSTANCE.saveSingleCity(c)
                        mutableCityLiveData.postValue(c)
                    }
                    // update forecast data
                    it.weatherInfo?.let { fw ->
                        mutableForecastLiveData.postValue(fw)
                    }
                }
                // close loading
                runCatching {
                    launch (Dispatchers.Main) { closeLoading?.invoke() }
                }
            }
        }
    }
}
