/*
 * Feeds a RecyclerView with either daily or hourly weather cards, chosen by the isDaily flag.
 * Callers pass lists to setDailyForecasts or setHourlyForecasts, which replace the stored copy and
 * redraw every row; getItemCount then reads whichever list matches isDaily. onCreateViewHolder
 * inflates the layout for the current mode, and onBindViewHolder casts the holder's binding back
 * to that layout and fills its header, icons, values and labels from one forecast. The context
 * must also be a LifecycleOwner, because several header fields are set through TemperatureHelper
 * with it cast to that type.
 */
package evlenia

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garralia.weather.model.AlertWeather
import com.garralia.weather.model.DailyForecast
import com.garralia.weather.model.TwelveHoursWeather

/**
 * The isDaily constructor argument only seeds the mutable isDaily property; both forecast lists
 * live side by side and only the one matching isDaily is shown.
 */
class WeatherGroupAdapter(var context: Context, isDaily: Boolean = false) :
    RecyclerView.Adapter<BindingViewHolder<ViewBinding>>() {

    /**
     * The adapter owns these lists: each setter clears and refills its own list, so the other
     * mode's data stays until it is replaced.
     */
    private val dailyForecasts: ArrayList<DailyForecast> = arrayListOf()
    private val hourlyForecasts: ArrayList<TwelveHoursWeather> = arrayListOf()

    /**
     * Date pattern handed to formatIsoDate for the daily header's date text; in standard date
     * patterns EEE is the abbreviated weekday name.
     */
    private val dayFormat = "EEE"

    /**
     * Read on every count, type, create and bind call, so the value at the moment of each call
     * decides which list and layout are used.
     */
    var isDaily = false

    var alertListener: ((AlertWeather) -> (Unit))? = null

    init {
        this.isDaily = isDaily
    }

    /**
     * An empty list for the current mode gives zero rows.
     */
    override fun getItemCount(): Int {
        return if (isDaily) {
            dailyForecasts.size
        } else {
            hourlyForecasts.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, 1 in daily mode and 0 in hourly mode.
        return if (isDaily) 1 else 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        if (isDaily) {
            // The cast holds because getItemViewType gives each layout its own view type, so
            // holders of the other layout are not reused after isDaily flips.
            val dailyBinding = holder.binding as LayoutWeatherGroupDailyBinding
            val day = dailyForecasts[position]

            dailyBinding.apply {
                header.apply {
                    icon.setImageResource(
                        WeatherForecastUtils.getWeatherIconRes(
                            day.day?.icon
                        )
                    )
                    // The date label and the weekday text are set only when the forecast carries a
                    // date.
                    day.date?.let { date ->
                        TemperatureHelper.setDate(
                            this.dateLabel,
                            context as LifecycleOwner,
                            date
                        )
                    }
                    // A missing phrase becomes an empty string and a missing icon code becomes 0
                    // before trimming.
                    this.phrase.text = WeatherForecastUtils.trimLeadingWords(
                        day.day?.iconPhrase ?: "", day.day?.icon ?: 0
                    )


                    val maxTemprature = day.temperature?.maximum?.let { temp ->
                        TemperatureHelper.formatTemperature(
                            temp
                        )
                    }
                    val minTemperature = day.temperature?.minimum?.let { temp ->
                        TemperatureHelper.formatTemperature(
                            temp
                        )
                    }
                    // Shows the formatted maximum first, then a slash, then the formatted minimum.
                    this.temperatures.text = "$maxTemprature/$minTemperature"
                    day.date?.let { date ->
                        this.date.text =
                            CommonExtKt.formatIsoDate(date, dayFormat)
                    }
                }
                windIcon.setImageResource(ResourceIds2.drawables.windIcon)
                day.day?.wind?.let { wind ->
                    TemperatureHelper.setWind(
                        windText,
                        context as LifecycleOwner,
                        wind
                    )
                }
                windLabel.text = context.getString(ResourceIds2.strings.windLabel)

                pollenIcon.setImageResource(ResourceIds2.drawables.pollenIcon)
                // Finds the first entry whose name equals UVIndex ignoring case, so uvindex or
                // UVINDEX also match; its value fills the pollen slot.
                val airAndPollen = day.airAndPollen?.find {
                    it.name?.lowercase() == "UVIndex".lowercase()
                }
                pollenValue.text = "${airAndPollen?.value}"
                pollenLabel.text = context.getString(ResourceIds2.strings.pollenLabel)

                rainIcon.setImageResource(ResourceIds2.drawables.rainIcon)
                // Value and unit are joined with no space, so 2.5 and mm give 2.5mm.
                rainText.text = "${day.day?.rain?.value}${day.day?.rain?.unit}"
                rainLabel.text = context.getString(ResourceIds2.strings.rainLabel)

                sunIcon.setImageResource(ResourceIds2.drawables.sunIcon)
                // Daylight length is sunset minus sunrise in epoch seconds; with both times
                // missing it shows 0h0m.
                sunText.text =
                    formatDuration((day.sun?.epochSet ?: 0) - (day.sun?.epochRise ?: 0))
                sunLabel.text = context.getString(ResourceIds2.strings.sunLabel)

                precipIcon.setImageResource(ResourceIds2.drawables.precipIcon)
                // A missing probability shows as 0.
                precipText.text = "${day.day?.precipitationProbability ?: 0}"
                precipLabel.text = context.getString(ResourceIds2.strings.precipLabel)

                feelIcon.setImageResource(ResourceIds2.drawables.feelIcon)
                val maxValfeelTemp = day.realFeelTemperature?.maximum?.value ?: 0.0
                val minValfeelTemp = day.realFeelTemperature?.minimum?.value ?: 0.0
                // Average of the two real-feel bounds, where a missing bound counts as 0.0; a
                // maximum of 30.0 and a minimum of 20.0 show 25.0.
                feelText.text = "${(maxValfeelTemp + minValfeelTemp) / 2}"
                feelLabel.text = context.getString(ResourceIds2.strings.feelLabel)
            }
        } else {
            // Hourly mode casts the binding to the hourly layout.
            val hourlyBinding = holder.binding as LayoutWeatherGroupHourlyBinding
            val hour = hourlyForecasts[position]


            hourlyBinding.apply {
                head.apply {
                    icon.setImageResource(WeatherForecastUtils.getWeatherIconRes(hour.weatherIcon))
                    hour.dateTime?.let { date ->
                        TemperatureHelper.setDate(
                            this.dateLabel,
                            context as LifecycleOwner,
                            date
                        )
                    }
                    this.phrase.text =
                        WeatherForecastUtils.trimLeadingWords(
                            hour.iconPhrase ?: "",
                            hour.weatherIcon ?: 0
                        )
                    // The temperature is set only when the hour has one.
                    hour.temperature?.let { temp ->
                        TemperatureHelper.setTemperature(
                            this.temperatures,
                            context as LifecycleOwner,
                            temp
                        )
                    }
                    hour.dateTime?.let { date ->
                        TemperatureHelper.setTime(
                            this.date,
                            context as LifecycleOwner, date
                        )
                    }
                }

                windIcon.setImageResource(ResourceIds2.drawables.windArrowIcon)
                // Only the numeric speed is shown, with no unit.
                windSpeed.text = "${hour.wind?.speed?.value}"
                windLabel.text = context.getString(ResourceIds2.strings.windSpeedLabel)

                feelIcon.setImageResource(ResourceIds2.drawables.realFeelIcon)
                feelText.text = "${hour.realFeelTemperature?.value}"
                feelLabel.text = context.getString(ResourceIds2.strings.feelLabel)

                uvIcon.setImageResource(ResourceIds2.drawables.uvIcon)
                uvText.text = "${hour.uvIndexText}"
                uvLabel.text = context.getString(ResourceIds2.strings.uvLabel)

                humidityIcon.setImageResource(ResourceIds2.drawables.humidityIcon)
                humidityText.text = "${hour.relativeHumidity}"
                humidityLabel.text = context.getString(ResourceIds2.strings.humidityLabel)
            }
        }
    }

    /**
     * The layout is chosen from isDaily; it agrees with viewType because getItemViewType derives
     * from the same flag.
     */
    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewBinding> {
        return if (isDaily) {
            val binding =
                LayoutWeatherGroupDailyBinding.inflate(LayoutInflater.from(context), group, false)
            // The unchecked cast lets one adapter type hold both holder kinds; onBindViewHolder
            // recovers the concrete binding type.
            DailyViewHolder(binding) as BindingViewHolder<ViewBinding>
        } else {
            val binding =
                LayoutWeatherGroupHourlyBinding.inflate(LayoutInflater.from(context), group, false)
            HourlyViewHolder(binding) as BindingViewHolder<ViewBinding>
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach the rows.
     */
    fun setDailyForecasts(days: List<DailyForecast>) {
        dailyForecasts.clear()
        dailyForecasts.addAll(days)
        // Redraws all rows at once, since no per-item change is computed.
        notifyDataSetChanged()
    }

    // Formats a duration in seconds as "<hours>h<minutes>m"
    fun formatDuration(diff: Long): String {
        // Integer division drops leftover seconds: 45296 gives 12 hours and 2096 remaining
        // seconds, which gives 34 minutes, so the result is 12h34m.
        val hours = diff / 3600
        val minutes = (diff % 3600) / 60
        return "${hours}h${minutes}m"
    }

    /**
     * The holder's binding type fixes which layout this holder wraps.
     */
    class DailyViewHolder(binding: LayoutWeatherGroupDailyBinding) :
        BindingViewHolder<LayoutWeatherGroupDailyBinding>(binding)

    class HourlyViewHolder(binding: LayoutWeatherGroupHourlyBinding) :
        BindingViewHolder<LayoutWeatherGroupHourlyBinding>(binding)

    /**
     * Same pattern as setDailyForecasts: clear, copy and redraw everything.
     */
    fun setHourlyForecasts(hours: List<TwelveHoursWeather>) {
        hourlyForecasts.clear()
        hourlyForecasts.addAll(hours)
        notifyDataSetChanged()
    }
}
