/*
 * Downloads text from the URL held in url on the IO dispatcher, parses it as JSON and turns it
 * into a transcript. The transcript has one line per event, with segment texts joined by spaces.
 * The result is remembered together with its URL, so a second call with an unchanged url skips the
 * network. Set url before calling fetchTranscript. Every failure path yields an empty string
 * instead of throwing.
 */
package evlenia

import kotlin.jvm.Volatile

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

class VideoTranscriptFetcher {
    private val TAG = "VideoSummary"
    var url: String? = null

    // Last fetched URL and its parsed transcript
    @Volatile
    private var cachedPair: Pair<String, String>? = null

    // Joins the "utf8" text of every segment, one line per event
    private fun parseTranscript(jsonString: String): String {
        // Starts empty and is built in place, so a JSONException partway through still returns the
        // lines gathered up to that point.
        var transcript = ""
        try {
            val rootObject = JSONObject(jsonString)
            val eventsArray = rootObject.optJSONArray("events")
            if (eventsArray != null) {
                var i = 0
                val length = eventsArray.length()
                while (i < length) {
                    // Events without a "segs" array add nothing, not even a line break.
                    val segsArray = eventsArray.optJSONObject(i).optJSONArray("segs")
                    if (segsArray != null) {
                        var j = 0
                        val segLength = segsArray.length()
                        while (j < segLength) {
                            val utf8Text = segsArray.optJSONObject(j).optString("utf8")
                            if (!TextUtils.isEmpty(utf8Text)) {
                                // Each non-empty segment is followed by a space, so segments "Hi"
                                // and "there" give the line "Hi there \n".
                                transcript += utf8Text
                                transcript += " "
                            }
                            j++
                        }
                        transcript += "\n"
                    }
                    i++
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return transcript
    }

    suspend fun fetchTranscript(): String {
        // The blocking execute() call below runs on the IO dispatcher rather than the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            try {
                if (!url.isNullOrEmpty()) {
                    val cached = cachedPair
                    // A cache hit needs the same url and a non-empty stored transcript, so an
                    // empty earlier result triggers a new request.
                    if (url == cached?.first) {
                        val transcript = cachedPair?.second
                        if (!transcript.isNullOrEmpty()) return@withContext transcript
                    }
                    val httpClient = OkHttpClient()
                    val request = Request.Builder().url(url!!).build()
                    httpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val responseBody = response.body
                        if (responseBody != null) {
                            val transcriptString = responseBody.string()
                            if (transcriptString != null) {
                                val transcript = parseTranscript(transcriptString)
                                // The key is the url read at this point, paired with the
                                // transcript just parsed.
                                cachedPair = Pair(url!!, transcript)
                                return@withContext transcript
                            }
                        }
                    }
                    }
                }
            } catch (e: Exception) {
            }
            // Reached for a null or empty url, a failed response, a missing body, or any caught
            // exception.
            return@withContext ""
        }
    }
}
