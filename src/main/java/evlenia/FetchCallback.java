/*
 * Handles the outcome of a server request started by FetchSessionActivity and forwards each
 * outcome to an optional ResultCallback2. The callback registers itself when the request starts
 * and unregisters when it finishes, so it stays registered only while the request runs. On failure
 * it logs an analytics event with the error code and message. On success it stores the record
 * through the application context, logs an event, and then passes the record on.
 */
package evlenia;

import android.app.Application;
import android.os.Bundle;
import org.jetbrains.annotations.NotNull;

public final class FetchCallback implements ApiCallback<DataRecord> {
    /**
     * May be null, so every forwarding call checks it first.
     */
    public final ResultCallback2 callback;
    public final FetchSessionActivity activity;

    public FetchCallback(ResultCallback2 callback, FetchSessionActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onStart() {

        // Pairs with the unregister call in onFinish.
        ApiCallback.Companion.register(this);
        if(callback != null) callback.onCode(activity.getCode());
    }

    @Override
    public void onError(int code, @NotNull String message) {
        // The failure event holds the numeric code as a string and the server message, along with
        // fixed entries, and is logged before the caller hears of the error.
        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                String.valueOf(code));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), message);
        analytics.logEvent(event);

        if(callback != null) callback.onMessage(code, message);
    }

    @Override
    public void onFinish() {

        ApiCallback.Companion.unregister(this);
    }

    @Override
    public void onSuccess(@NotNull DataRecord record) {
        Application context = AppManager.application;
        // The record is stored only when the application context is set. Without it, storage is
        // skipped, but the event and the result callback still run.
        if(context != null){
            record.insert(context);
        }

        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        // The success event also carries the record's key value and a value read from Prefs.
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                record.getKeyValue());
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                (String) Prefs.getValue(AppManager.application, "", ""));
        analytics.logEvent(event);

        // The caller gets the record only after the storage attempt and the analytics logging.
        if(callback != null) callback.onResult(record);
    }
}
