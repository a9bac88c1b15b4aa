/*
 * Callback for a request that yields a DataRecord. It registers itself with ApiCallback.Companion
 * while the request runs and passes the start code, an error or the result on to an optional
 * ResultCallback2. On success the record is first inserted through the application and an
 * analytics event is logged; on error an event carrying the code and message is logged before the
 * callback hears of it.
 */
package evlenia;

import android.app.Application;
import android.os.Bundle;

public final class DataLoadCallback implements ApiCallback<DataRecord> {

    public final ResultCallback2 callback;

    public final DataLoadTask owner;

    @Override
    public void onStart() {
        // Paired with the unregister in onFinish, so the request must reach onFinish for this
        // entry to be removed.
        ApiCallback.Companion.register(this);
        if (callback != null) {
            callback.onCode(owner.getCode());
        }
    }

    @Override
    public void onError(int code, @NeverNull String message) {
        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), message);
        analytics.logEvent(event);
        if (callback != null) {
            callback.onMessage(code, message);
        }
    }

    @Override
    public void onSuccess(@NeverNull DataRecord t) {
        Application app = AppManager.application;
        // Without an application the record cannot be inserted. The caller then gets code -4113,
        // no result is passed on and no event is logged.
        if (app == null) {
            if (callback != null) {
                callback.onMessage(-4113, StringDecoder5.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The record is inserted before the success event is logged and before onResult is called.
        t.insert(app);

        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), t.getKeyValue());
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), (String) Prefs.getValue(AppManager.application, "", ""));
        analytics.logEvent(event);

        if (callback != null) {
            callback.onResult(t);
        }
    }

    @Override
    public void onFinish() {
        ApiCallback.Companion.unregister(this);
    }

    public DataLoadCallback(ResultCallback2 callback, DataLoadTask owner) {
        this.callback = callback;
        this.owner = owner;
    }
}
