package evlenia

import kotlin.jvm.JvmStatic

/**
 * The weather pages' event entry point: an event name with the named parameters the pages set,
 * handed to the app's one sink, Analytics.
 */
object Analytics4 {
    @JvmStatic
    fun logEvent(
        event_name: String,
        type: String? = null,
        action: String? = null,
        module: String? = null,
        page_type: String? = null,
        time: Long? = null,
        source: String? = null,
        result: String? = null,
        error_code: String? = null,
        value: String? = null,
        extra: String? = null,
        tag: String? = null
    ) {
        val params = listOf(
            "type" to type, "action" to action, "module" to module, "page_type" to page_type,
            "time" to time?.toString(), "source" to source, "result" to result,
            "error_code" to error_code, "value" to value, "extra" to extra, "tag" to tag
        ).filter { it.second != null }.flatMap { listOf(it.first, it.second!!) }
        Analytics.send(event_name, *params.toTypedArray())
    }

    /** Records that the page asks for the interstitial of this slot to be loaded ahead. */
    @JvmStatic
    fun preload(slot: String) {
        Analytics.send(slot, "action", "preload")
    }
}
