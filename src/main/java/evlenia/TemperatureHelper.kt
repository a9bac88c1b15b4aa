package evlenia

import kotlin.jvm.JvmStatic

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garralia.weather.model.Temperature
import com.garralia.weather.model.TemperatureValue
import com.garralia.weather.model.UnitInfo
import com.garralia.weather.model.WindInfo
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/** The settings the weather screens follow. */
enum class SettingKey { TEMPERATURE }

/**
 * The temperature unit setting (17 Celsius, 18 Fahrenheit) and the formatting that follows it.
 * The set... methods write a value into a view and write it again whenever the unit changes
 * while the owner is alive.
 */
object TemperatureHelper {
    const val UNIT_CELSIUS = 17
    const val UNIT_FAHRENHEIT = 18
    private const val KEY_UNIT_TYPE = "weather_temperature_unit"

    private val unitLiveData: MutableLiveData<UnitInfo> by lazy {
        val type = AppEnvironment.getContext().getSharedPreferences(KEY_UNIT_TYPE, Context.MODE_PRIVATE)
            .getInt(KEY_UNIT_TYPE, UNIT_CELSIUS)
        MutableLiveData(getUnitInfo(type))
    }

    @JvmStatic
    fun getUnitInfo(unitType: Int): UnitInfo =
        if (unitType == UNIT_FAHRENHEIT) UnitInfo("℉", UNIT_FAHRENHEIT) else UnitInfo("℃", UNIT_CELSIUS)

    @JvmStatic
    fun getUnitLiveData(key: SettingKey): LiveData<UnitInfo> = unitLiveData

    private fun unitType(): Int = unitLiveData.value?.unitType ?: UNIT_CELSIUS

    /** Stores the unit, tells every observer and redraws the home-screen widgets. */
    @JvmStatic
    fun setUnit(unit: UnitInfo) {
        val context = AppEnvironment.getContext()
        context.getSharedPreferences(KEY_UNIT_TYPE, Context.MODE_PRIVATE).edit()
            .putInt(KEY_UNIT_TYPE, unit.unitType).apply()
        unitLiveData.value = getUnitInfo(unit.unitType)
        for (widget in arrayOf(MainWeatherWidget::class.java, MainWeatherWidget1::class.java)) {
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widget))
            context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, widget).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }

    /** The unit sign of the current setting. */
    @JvmStatic
    fun getTempDesc(): String = getUnitInfo(unitType()).unitStr

    /** The value in the current unit, converted from the unit it came in. */
    @JvmStatic
    fun normalizeTemperature(value: TemperatureValue?): Double? {
        val number = value?.value ?: return null
        val from = value.unitType ?: UNIT_CELSIUS
        return when {
            from == unitType() -> number
            from == UNIT_CELSIUS -> number * 1.8 + 32
            else -> (number - 32) / 1.8
        }
    }

    @JvmStatic
    fun formatTemperature(value: TemperatureValue): String =
        normalizeTemperature(value)?.roundToInt()?.toString() ?: ""

    @JvmStatic
    fun formatTemperature(temperature: Temperature): String {
        val value = if (unitType() == UNIT_FAHRENHEIT) temperature.imperial ?: temperature.metric
        else temperature.metric ?: temperature.imperial
        return value?.let { formatTemperature(it) } ?: ""
    }

    @JvmStatic
    fun formatWind(wind: WindInfo?): String {
        val speed = wind?.speed ?: return ""
        return "${speed.value?.roundToInt() ?: ""} ${speed.unit ?: ""}".trim()
    }

    @JvmStatic
    fun observeRefresh(owner: LifecycleOwner, refresh: () -> Unit) {
        unitLiveData.observe(owner) { refresh() }
    }

    @JvmStatic
    fun setTemperature(view: TextView, owner: LifecycleOwner, value: TemperatureValue) {
        observeRefresh(owner) { view.text = formatTemperature(value) + getTempDesc() }
    }

    @JvmStatic
    fun setWind(view: TextView, owner: LifecycleOwner, wind: WindInfo?) {
        view.text = formatWind(wind)
    }

    /** An ISO date ("2024-05-01T07:00:00+08:00") as "05/01". */
    @JvmStatic
    fun setDate(view: TextView, owner: LifecycleOwner, date: String) {
        view.text = formatDate(date, "MM/dd")
    }

    /** An ISO date as the time of day, "07:00". */
    @JvmStatic
    fun setTime(view: TextView, owner: LifecycleOwner, date: String) {
        view.text = formatDate(date, "HH:mm")
    }

    /** The same time of day as text (the notification's 4-hour forecast). */
    @JvmStatic
    fun formatTime(date: String): String = formatDate(date, "HH:mm")

    private fun formatDate(date: String, pattern: String): String = runCatching {
        val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(date)!!
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT" + date.substring(19).replace("Z", ""))
        }.format(parsed)
    }.getOrDefault(date)
}
