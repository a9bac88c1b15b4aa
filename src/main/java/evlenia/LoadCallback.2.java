package evlenia;

import android.app.Application;
import android.os.Bundle;

public final class LoadCallback implements RequestCallback<DataRecord> {

    public final ResultCallback2 callback;

    public final DataLoadTask owner;

    @Override
    public void onStart() {
        RequestCallback.Tracker.track(this);
        if (callback != null) {
            callback.onCode(owner.taskCode());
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
        AppSession session = AppRegistry.instance.current();
        Application app;
        if (session == null) {
            app = null;
        } else {
            app = session.getContext();
        }
        if (app == null) {
            if (callback != null) {
                callback.onMessage(-4113, StringDecoder5.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        t.attach(app);

        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), t.getKeyValue());
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), AppSettings.Values.INSTANCE.read(""));
        analytics.logEvent(event);

        if (callback != null) {
            callback.onResult(t);
        }
    }

    @Override
    public void onFinish() {
        RequestCallback.Tracker.untrack(this);
    }

    public LoadCallback(ResultCallback2 callback, DataLoadTask owner) {
        this.callback = callback;
        this.owner = owner;
    }
}
