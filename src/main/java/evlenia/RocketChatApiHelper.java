/*
 * Streams a chat reply from a server-sent-events endpoint and passes the growing text to a
 * ChatListener. postAssistantMessage puts one assistant entry into a messages array and hands it
 * to startStream. startStream builds the JSON body with buildRequestBody, opens an EventSource
 * with the session cookie, and sends each event through handleEvent. Text collects in the shared
 * responseText field; it is reported as partial text after each message event and as the whole
 * text when the current stream closes. streamCount lets a replaced stream's close callback see
 * that it is stale, and cancelRequested, set by cancel, silences every listener callback.
 */
package evlenia;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URI;

import com.launchdarkly.eventsource.EventHandler;
import com.launchdarkly.eventsource.EventSource;
import com.launchdarkly.eventsource.MessageEvent;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RocketChatApiHelper {

    @NonNull
    public static final String responseEmpty = "app_response_empty";
    /**
     * Passed as the responseCode to onError2 when the event source itself reports an error.
     */
    @NonNull
    public static final String failResponseCode = "app_response_fail";
    @NonNull
    public static final String logTag = "RocketChatApiHelper-";

    /**
     * Gives instance getters for the done-marker constants.
     */
    @NonNull
    public static final Companion Companion = new Companion();

    /** [DONE] 是结束标志；DONE_PREFIXES 为其各级前缀 */
    @NonNull
    public static final String DONE_MARKER = "[DONE]";
    /**
     * Ordered from longest to shortest, ending with the single opening bracket.
     */
    @NonNull
    public static final String[] DONE_PREFIXES = {"[DONE", "[DON", "[DO", "[D", "["};

    /**
     * Set by the first onError so that later errors are not reported again; startStream clears it
     * for each new stream.
     */
    public boolean errored;
    /**
     * Set by cancel and cleared by startStream; while it is true, no listener method is called
     * from any callback.
     */
    public volatile boolean cancelRequested = false;
    @Nullable public ChatListener listener;
    /**
     * The live stream. startStream replaces it after closing the previous one, and it is closed by
     * cancel or by the current stream's onClosed.
     */
    @Nullable public volatile EventSource eventSource;
    // Counts the streams started; a previous stream's onClosed compares it with its own number.
    public volatile int streamCount;

    /**
     * Text gathered for the current stream: cleared in onOpen, appended in handleEvent and
     * delivered by onClosed.
     */
    @NonNull
    public String responseText = "";

    /**
     * onPartialMessage and onMessage both receive the whole text gathered so far, not just the
     * newest piece.
     */
    public interface ChatListener {
        void onComplete();

        void onError2(@Nullable String responseCode, @Nullable String errMsg);

        void onMessage(@Nullable String finalWholeText);

        void onPartialMessage(@Nullable String partial);
    }

    /**
     * Sends the prompt as a user message that follows one assistant entry holding content; with
     * org.json a null content leaves that entry with only its role.
     */
    public final void postAssistantMessage(@NonNull String prompt, @Nullable String content,
                                           @Nullable ChatListener listener) throws JSONException {
        JSONArray messages = new JSONArray();
        JSONObject systemMessage = new JSONObject();
        systemMessage.put("role", "assistant");
        systemMessage.put("content", content);
        messages.put(systemMessage);
        startStream(prompt, messages, listener);
    }

    /** 未指定内容时使用默认的摘要提示 */
    public final void postAssistantMessage(@NonNull String prompt,
                                           @Nullable ChatListener listener) throws JSONException {
        postAssistantMessage(prompt, "Content Summary", listener);
    }

    /**
     * Only "message" and "error" types do anything, and other types are ignored. A missing event
     * or missing data reports "response is null" with an empty code.
     */
    public final void handleEvent(String type, MessageEvent messageEvent, ChatListener listener) throws JSONException {
        String data = messageEvent != null ? messageEvent.getData() : null;
        if (data == null) {
            if (!cancelRequested && listener != null) {
                listener.onError2("", "response is null");
            }
            return;
        }

        if (TextUtils.equals(type, "message")) {
            String dataContent = data;
            // Data starting with "{" is parsed, and only its content field is kept, which is empty
            // if the field is absent. Other data is appended as raw text, and malformed JSON
            // throws out of this method. Example: responseText "Hello " plus {"content":"Hi"}
            // gives "Hello Hi".
            if (data.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(data);
                dataContent = jsonObject.optString("content");
            }

            responseText += dataContent;
            if (!TextUtils.isEmpty(responseText) && !cancelRequested && listener != null) {
                listener.onPartialMessage(responseText);
            }

        } else if (TextUtils.equals(type, "error")) {
            JSONObject jsonObject = null;
            try {
                // A parse failure is only printed, so a non-JSON error event reaches no listener.
                // A missing code becomes 0 through optInt and is reported as "0".
                jsonObject = new JSONObject(data);
                int code = jsonObject.optInt("code");
                String errorMessage = jsonObject.optString("message");
                // Code 30001 replaces the server's message with fixed text.
                if (code == 30001) {
                    errorMessage = "Out of available times";
                }
                if (!cancelRequested && listener != null) {
                    listener.onError2(String.valueOf(code), errorMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void startStream(String message, JSONArray messages, ChatListener listener) throws JSONException {
        cancelRequested = false;
        errored = false;

        String chatUrl = ApiConfig.getChatUrl();
        String cookie = getCookieHeader();
        // With no cookie, nothing starts and the listener hears nothing.
        if (cookie == null) {
            return;
        }

        Headers request = new Headers.Builder()
                .add("Cookie", cookie)
                .add("Content-Type", "text/event-stream")
                .build();

        String requestBody = buildRequestBody(message, messages);
        RequestBody body = RequestBody.Companion.create(MediaType.Companion.parse("text/event-stream"), requestBody);

        // The number is taken before the old source closes, so the old handler's onClosed sees a
        // different streamCount and returns early. Example: a second call makes streamCount 2, and
        // the first stream's onClosed, holding 1, skips delivery.
        final int stream = ++streamCount;
        EventSource previous = eventSource;
        if (previous != null) {
            previous.close();
        }

        eventSource = new EventSource.Builder(
                new EventHandler() {
                    @Override
                    public void onOpen() {
                        // Clears text from any earlier stream so that this stream's output stands
                        // alone, then signals onComplete.
                        responseText = "";
                        if (!cancelRequested && listener != null) {
                            listener.onComplete();
                        }
                    }

                    @Override
                    public void onClosed() {
                        // A previous stream closed for this one neither closes it nor delivers its text.
                        if (stream != streamCount) {
                            return;
                        }
                        // Closes the current source and then delivers the final text once, if it
                        // is non-empty and the request was not cancelled.
                        EventSource source = eventSource;
                        if (source != null) {
                            source.close();
                        }
                        if (!TextUtils.isEmpty(responseText) && !cancelRequested && listener != null) {
                            listener.onMessage(responseText);
                        }
                    }

                    @Override
                    public void onComment(@Nullable String s) {
                    }

                    @Override
                    public void onError(@Nullable Throwable t) {
                        // The message carries the throwable's message, or "null" when there is
                        // none.
                        if (!errored) {
                            if (!cancelRequested && listener != null) {
                                listener.onError2(failResponseCode, "onError ,message=" + (t != null ? t.getMessage() : null));
                            }
                            errored = true;
                        }
                    }

                    @Override
                    public void onMessage(@Nullable final String type, @Nullable MessageEvent messageEvent) throws JSONException {
                        handleEvent(type, messageEvent, listener);
                    }
                }, URI.create(chatUrl)
        ).headers(request)
                .method("POST")
                .body(body)
                .build();

        // The volatile field is read once into a local so that the null check and start act on the
        // same object.
        EventSource source = eventSource;
        if (source != null) {
            source.start();
        }
    }

    /**
     * Holds the package name, the Android ID as clientId, the default locale's language code, and
     * the version name under sigHash.
     */
    public final JSONObject buildBaseInfo() throws JSONException {
        JSONObject baseInfo = new JSONObject();
        baseInfo.put("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        baseInfo.put("clientId", com.blankj.utilcode.util.DeviceUtils.getAndroidID());
        baseInfo.put("locale", Locale.getDefault().getLanguage());
        baseInfo.put("sigHash", AppEnvironment.getVersionName());
        return baseInfo;
    }

    /**
     * Appends the user message after the given entries, changing the passed array. A null array
     * becomes a new array holding only the user message. Example: postAssistantMessage yields
     * [assistant, user].
     */
    public final String buildRequestBody(String forumName, JSONArray messages) throws JSONException {
        JSONObject requestBody = new JSONObject();
        if (messages == null) {
            messages = new JSONArray();
        }
        JSONObject userMessage = new JSONObject();
        userMessage.put("role", "user");
        userMessage.put("content", forumName);
        messages.put(userMessage);
        requestBody.put("messages", messages);
        requestBody.put("baseInfo", buildBaseInfo());
        requestBody.put("appId", "YOUR_APP_ID");
        return requestBody.toString();
    }

    public final String getCookieHeader() {
        return SessionManager.Companion.getInstance().getCookie();
    }

    public final void cancel() {
        cancelRequested = true;
        // Closing runs on a new thread so the caller is not blocked. The flag is checked again
        // there, so a startStream that ran in between, clearing the flag, keeps its new stream
        // open.
        new Thread(() -> {
            try {
                if (cancelRequested) {
                    EventSource source = eventSource;
                    if (source != null) {
                        source.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final String getDoneMarker() {
            return DONE_MARKER;
        }

        @NonNull
        public final String[] getDonePrefixes() {
            return DONE_PREFIXES;
        }
    }

}
