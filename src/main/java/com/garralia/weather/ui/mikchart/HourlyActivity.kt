/*
 * The hourly page, which is also the base of the daily and air-quality pages. onCreate inflates
 * the layout, reads the city key and name from the intent, and asks WeatherManager for one
 * forecast type. It then hands the reply to bindForecast on the UI thread. Subclasses reshape the
 * page through isDaily, weatherType and bindForecast, and chartItem turns one row of the reply
 * into a chart point. intent builds the start Intent with the three extras that onCreate reads
 * back.
 */
package com.garralia.weather.ui.mikchart

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.garralia.weather.model.ResponseWeatherForecast
import evlenia.BitmapItem
import evlenia.TemperatureHelper
import evlenia.WeatherGroupAdapter
import evlenia.WeatherLayoutBinding
import evlenia.WeatherManager

/**
 * The hourly page: a temperature chart over the hours and one row per hour. The daily page is
 * the same page with isDaily set.
 */
open class HourlyActivity : AppCompatActivity() {
    /**
     * Read in onCreate before the request is made, so it must be fixed before the activity is
     * created.
     */
    protected open val isDaily = false
    /**
     * This is open so a subclass can pin a type outright instead of going through isDaily.
     */
    protected open val weatherType: String
        get() = if (isDaily) WeatherManager.DAILY_WEATHER_KEY else WeatherManager.HOURLY_WEATHER_KEY
    /**
     * Set in onCreate before the request is sent, so bindForecast can always use it.
     */
    protected lateinit var binding: WeatherLayoutBinding
    private lateinit var adapter: WeatherGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includedBinding.titleView.text = intent.getStringExtra(EXTRA_CITY_NAME)
        binding.includedBinding.backView.setOnClickListener { finish() }
        adapter = WeatherGroupAdapter(this, isDaily)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Without a city key the page finishes right after its layout is set, and no request is
        // sent.
        val key = intent.getStringExtra(EXTRA_CITY_KEY) ?: return finish()
        // Only one type is asked for. The reply is posted to the UI thread and dropped once the
        // page is finishing, so nothing is bound to a closing page.
        WeatherManager.getWeather(key, false, 1, listOf(weatherType)) { _, forecast ->
            runOnUiThread { if (!isFinishing) bindForecast(forecast) }
        }
    }

    protected open fun bindForecast(forecast: ResponseWeatherForecast?) {
        // If the reply has no hourly list, nothing is drawn.
        val hours = forecast?.hourly ?: return
        adapter.setHourlyForecasts(hours)
        binding.weatherView.setItems(hours.map {
            // A missing temperature becomes 0. The same value is used as both high and low, so
            // each hour gives one point.
            val value = TemperatureHelper.normalizeTemperature(it.temperature)?.toInt() ?: 0
            // For text laid out as yyyy-MM-ddTHH:mm..., characters 11 to 15 are HH:mm. Text
            // shorter than 16 characters throws.
            chartItem(it.dateTime?.substring(11, 16) ?: "", value, value)
        }, true)
    }

    /**
     * Each point gets its own new 1x1 blank bitmap, so no image has to be loaded for the chart.
     */
    protected fun chartItem(title: String, high: Int, low: Int) =
        BitmapItem(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), title, "", high, low, false)

    companion object {
        const val EXTRA_CITY_KEY = "city_key"
        const val EXTRA_CITY_NAME = "city_name"
        const val EXTRA_IS_LOCATION = "is_location"

        @JvmStatic
        fun start(context: Context, key: String, cityName: String, isLocation: Boolean) {
            context.startActivity(intent(context, HourlyActivity::class.java, key, cityName, isLocation))
        }

        // All three pages' start helpers build their Intent here; page is the activity class to
        // open.
        @JvmStatic
        fun intent(context: Context, page: Class<*>, key: String, cityName: String, isLocation: Boolean): Intent =
            Intent(context, page)
                .putExtra(EXTRA_CITY_KEY, key)
                .putExtra(EXTRA_CITY_NAME, cityName)
                .putExtra(EXTRA_IS_LOCATION, isLocation)
    }
}
