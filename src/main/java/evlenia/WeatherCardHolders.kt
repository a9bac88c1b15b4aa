/*
 * Writes parts of a weather forecast into the detail page's cards. Each holder keeps its card
 * view, or a binding for the index card, and its bindForecast reads one branch of the forecast.
 * Text goes through the null-safe text() lookup, so a null card or an absent id skips that write.
 * Most holders return early on a missing branch and leave the card's old text. DailyCardHolder
 * instead wires its list and its click when it is built.
 */
package evlenia

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garralia.weather.model.City
import com.garralia.weather.model.ResponseWeatherForecast
import com.garralia.weather.ui.view.SunView
import com.peltalio.browser.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The cards of the weather detail page. Each holds the card's root view and writes one part of the
 * forecast into it.
 */

private fun View?.text(id: Int): TextView? = this?.findViewById(id)

/** Current conditions: temperature, real feel and the weather text. */
class TempCardHolder(private val card: View?, private val owner: LifecycleOwner) {
    fun bindForecast(forecast: ResponseWeatherForecast, city: City?) {
        // Only the first current-conditions entry is shown, and a null or empty list leaves the
        // card untouched.
        val current = forecast.current?.firstOrNull() ?: return
        card.text(R.id.card_temp_city)?.text = CityNameFormatter.formatCityName(city)
        card.text(R.id.card_temp_phrase)?.text = current.weatherText
        current.realFeelTemperature?.let {
            card.text(R.id.card_temp_feel)?.text = TemperatureHelper.formatTemperature(it) + TemperatureHelper.getTempDesc()
        }
    }
}

/** The next days, as on the daily page; a tap on the card opens that page. */
class DailyCardHolder(
    context: Context,
    owner: LifecycleOwner,
    private val card: View?,
    onMore: () -> Unit
) {
    private val adapter = WeatherGroupAdapter(context, true)

    init {
        card?.setOnClickListener { onMore() }
        card?.findViewById<RecyclerView>(R.id.card_daily_list)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    fun bindForecast(forecast: ResponseWeatherForecast) {
        // Only the first three days reach the adapter; a missing daily branch hands it an empty
        // list.
        adapter.setDailyForecasts(forecast.daily?.dailyForecasts?.take(3) ?: emptyList())
    }
}

/** The first item of each index category. */
class IndexCardHolder(private val binding: ActivityWeatherDetailBinding.IndexItemBinding?) {
    fun bindForecast(forecast: ResponseWeatherForecast) {
        val index = forecast.index ?: return
        // Each category that is present adds its first item as "name: category" on its own line,
        // while null categories and empty lists are skipped. For example, health and pests alone
        // give two lines.
        binding?.itemsText?.text = listOfNotNull(
            index.health, index.outdoorActivities, index.travelCommute,
            index.homeGarden, index.allergies, index.pests
        ).mapNotNull { items -> items.firstOrNull()?.let { "${it.name}: ${it.category}" } }
            .joinToString("\n")
    }
}

/** Sunrise and sunset, and the sun's place on its arc now. */
class SunCardHolder(private val owner: LifecycleOwner, private val card: View) {
    fun bindForecast(forecast: ResponseWeatherForecast) {
        // The extra branch's sun is preferred, and today's daily entry is the fallback. With
        // neither, the card keeps its old text.
        val sun = forecast.extra?.sun ?: forecast.daily?.dailyForecasts?.firstOrNull()?.sun ?: return
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The epoch values are seconds, scaled to milliseconds for Date, and a missing value
        // becomes 0.
        val rise = (sun.epochRise ?: 0L) * 1000
        val set = (sun.epochSet ?: 0L) * 1000
        card.text(R.id.card_sun_rise)?.text = format.format(Date(rise))
        card.text(R.id.card_sun_set)?.text = format.format(Date(set))
        // Progress is the elapsed share of daylight, clamped to 0..1. With rise at 6:00, set at
        // 18:00 and now at 9:00, it is 3/12 = 0.25. Before sunrise it pins to 0 and after sunset
        // to 1. The guard also avoids dividing by zero.
        if (set > rise) {
            val progress = (System.currentTimeMillis() - rise).toFloat() / (set - rise)
            card.findViewById<SunView>(R.id.card_sun_view)?.setProgress(progress.coerceIn(0f, 1f))
        }
    }
}

/** Wind speed and direction now. */
class WindCardHolder(private val owner: LifecycleOwner, private val card: View?) {
    fun bindForecast(forecast: ResponseWeatherForecast) {
        val wind = forecast.current?.firstOrNull()?.wind ?: return
        // Imperial speed is used only when the temperature unit's unitType is 18, and metric
        // otherwise, including when the setting has no value yet.
        val speed = if (TemperatureHelper.getUnitLiveData(SettingKey.TEMPERATURE).value?.unitType == 18)
            wind.speed?.imperial else wind.speed?.metric
        // A missing value or unit becomes empty text, and trim drops the leftover space, so an
        // absent speed shows as empty.
        card.text(R.id.card_wind_speed)?.text = "${speed?.value ?: ""} ${speed?.unit ?: ""}".trim()
        card.text(R.id.card_wind_direction)?.text = wind.direction
    }
}

/** Humidity, UV index, visibility, pressure and dew point now. */
class ConditionsCardHolder(private val owner: LifecycleOwner, private val card: View?) {
    fun bindForecast(forecast: ResponseWeatherForecast) {
        val current = forecast.current?.firstOrNull() ?: return
        // A missing humidity shows as "--%".
        card.text(R.id.card_cond_humidity)?.text = "${current.relativeHumidity ?: "--"}%"
        card.text(R.id.card_cond_uv)?.text = current.uvIndexText ?: "${current.uvIndex ?: "--"}"
        // Visibility and pressure always use metric units, unlike wind speed.
        card.text(R.id.card_cond_visibility)?.text =
            current.visibility?.metric?.let { "${it.value} ${it.unit}" } ?: "--"
        card.text(R.id.card_cond_pressure)?.text =
            current.pressure?.metric?.let { "${it.value} ${it.unit}" } ?: "--"
        current.dewPoint?.let {
            card.text(R.id.card_cond_dew_point)?.text = TemperatureHelper.formatTemperature(it) + TemperatureHelper.getTempDesc()
        }
    }
}

/** Every air-quality and pollen reading, one a line. */
class AirQualityCard(private val card: View?) {
    fun bindForecast(forecast: ResponseWeatherForecast) {
        val readings = forecast.airAndPollen ?: return
        // Each value is truncated to an integer, so 42.9 shows as 42, and a missing value shows as
        // "--".
        card.text(R.id.card_pollen_list)?.text =
            readings.joinToString("\n") { "${it.name}: ${it.value?.toInt() ?: "--"} ${it.category ?: ""}" }
    }
}
