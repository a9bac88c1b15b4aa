/*
 * Builds a new JSON object on every call from the application context and the default locale and
 * time zone, so a change of language or zone shows up in the next request.
 */
package weather.common.config

import android.os.Build
import evlenia.AppEnvironment
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * The device and app facts sent with every weather request as "baseInfo".
 */
class BaseInfo {
    fun getJSONObject(): JSONObject {
        val context = AppEnvironment.getContext()
        val locale = Locale.getDefault()
        return JSONObject().apply {
            put("packageName", context.packageName)
            put("language", locale.language)
            put("country", locale.country)
            put("timeZone", TimeZone.getDefault().id)
            put("osVersion", Build.VERSION.SDK_INT)
        }
    }
}
