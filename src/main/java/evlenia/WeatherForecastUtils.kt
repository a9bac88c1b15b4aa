package evlenia

import kotlin.jvm.JvmStatic

import android.widget.ImageView
import com.garralia.weather.model.City
import com.garralia.weather.model.ResponseWeatherForecast
import com.garralia.weather.model.Temperature
import com.garralia.weather.model.TwelveHoursWeather
import com.garralia.weather.model.WindInfo
import com.peltalio.browser.R

/** Reads the parts of a forecast that the cards, widgets and pages show. */
object WeatherForecastUtils {

    @JvmStatic
    fun getWeatherIconRes(icon: Int?): Int = IconCodeMapper.INSTANCE.getDayIcon(icon, false)

    @JvmStatic
    fun setIconImage(view: ImageView?, icon: Int?) {
        view?.setImageResource(getWeatherIconRes(icon))
    }

    /**
     * The phrase cut to its last two words so it fits one line; a "w/" phrase keeps the word
     * before it ("Mostly cloudy w/ showers" gives "cloudy w/ showers").
     */
    @JvmStatic
    fun trimLeadingWords(text: String, icon: Int): String {
        val words = text.trim().split(Regex("\\s+"))
        if (words.size <= 2) return text.trim()
        val with = words.indexOf("w/")
        return if (with > 0) words.subList(with - 1, words.size).joinToString(" ")
        else words.takeLast(2).joinToString(" ")
    }

    @JvmStatic
    fun getHourlyForecasts(forecast: ResponseWeatherForecast?): List<TwelveHoursWeather>? = forecast?.hourly

    @JvmStatic
    fun getCurrentTemperature(forecast: ResponseWeatherForecast?): Temperature? =
        forecast?.current?.firstOrNull()?.temperature

    @JvmStatic
    fun getCurrentWeatherText(forecast: ResponseWeatherForecast?): String? =
        forecast?.current?.firstOrNull()?.weatherText

    @JvmStatic
    fun getWeatherIcon(forecast: ResponseWeatherForecast?): Int? = forecast?.current?.firstOrNull()?.weatherIcon

    /** Today's wind from the daily forecast. */
    @JvmStatic
    fun getWindInfo(forecast: ResponseWeatherForecast?): WindInfo? =
        forecast?.daily?.dailyForecasts?.firstOrNull()?.day?.wind

    /** An air-quality value (0 to 300 and over) as a share of the scale, 0 to 100. */
    @JvmStatic
    fun airQualityPercent(value: Double): Int = (value / 300.0 * 100).toInt().coerceIn(0, 100)

    @JvmStatic
    fun airQualityLevelRes(value: Double): Int = when {
        value <= 50 -> R.string.air_quality_good
        value <= 100 -> R.string.air_quality_moderate
        value <= 150 -> R.string.air_quality_sensitive
        else -> R.string.air_quality_unhealthy
    }
}

/** The name a city is shown under: its own name, else its country's, else "—— ——". */
object CityNameFormatter {
    @JvmStatic
    fun formatCityName(city: City?): String {
        val cityLabel = city?.localizedName ?: ""
        if (cityLabel.isNotEmpty()) return cityLabel
        val countryLabel = city?.country?.localizedName ?: ""
        return if (countryLabel.isNotEmpty()) countryLabel else "—— ——"
    }
}
