/*
 * Two pages built on HourlyActivity that reuse its layout, adapter and loading, and change only
 * what is asked for and how the reply is drawn. DailyActivity sets isDaily, which makes the base
 * class ask for the daily type and build its adapter in daily mode. AirQualityActivity asks for
 * the current-weather type, hides the chart and lists its readings as text. Both start through
 * HourlyActivity.intent, so they carry the extras that the base onCreate reads.
 */
package com.garralia.weather.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garralia.weather.model.ResponseWeatherForecast
import com.garralia.weather.ui.mikchart.HourlyActivity
import evlenia.TemperatureHelper
import evlenia.WeatherManager

/** The daily page: the high/low chart over the days and one row per day. */
class DailyActivity : HourlyActivity() {
    /**
     * The base class reads this in onCreate, both to pick the daily request type and to set the
     * adapter's mode.
     */
    override val isDaily = true

    override fun bindForecast(forecast: ResponseWeatherForecast?) {
        // If the reply has no daily list, nothing is drawn.
        val days = forecast?.daily?.dailyForecasts ?: return
        (binding.recyclerView.adapter as evlenia.WeatherGroupAdapter).setDailyForecasts(days)
        // The base class keeps its adapter private, so the days reach it through the RecyclerView.
        // The cast holds because the base onCreate always sets a WeatherGroupAdapter.
        binding.weatherView.setItems(days.map {
            // substring(5, 10) keeps characters 5 to 9 of the date, so a date shorter than 10
            // characters throws. A missing high or low becomes 0.
            chartItem(
                it.date?.substring(5, 10) ?: "",
                TemperatureHelper.normalizeTemperature(it.temperature?.maximum)?.toInt() ?: 0,
                TemperatureHelper.normalizeTemperature(it.temperature?.minimum)?.toInt() ?: 0
            )
        }, false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, key: String, cityName: String, isLocation: Boolean) {
            context.startActivity(HourlyActivity.intent(context, DailyActivity::class.java, key, cityName, isLocation))
        }
    }
}

/** The air-quality page: every air-quality and pollen reading of the city. */
class AirQualityActivity : HourlyActivity() {
    /**
     * This replaces the getter outright, so isDaily stays false and the request asks for the
     * current-weather type.
     */
    override val weatherType = WeatherManager.CURRENT_WEATHER_KEY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This page never calls setItems, so the chart is hidden.
        binding.weatherView.visibility = View.GONE
    }

    override fun bindForecast(forecast: ResponseWeatherForecast?) {
        val readings = forecast?.airAndPollen ?: return
        binding.contentLayout.addView(TextView(this).apply {
            // Each reading gives one line. For example, Grass with value 12.7 and category Low
            // gives "Grass: 12 Low", because toInt truncates. A missing value shows "--".
            text = readings.joinToString("\n") { "${it.name}: ${it.value?.toInt() ?: "--"} ${it.category ?: ""}" }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, key: String, isLocation: Boolean) {
            // The city name is empty, so the base onCreate sets an empty title.
            context.startActivity(HourlyActivity.intent(context, AirQualityActivity::class.java, key, "", isLocation))
        }
    }
}
