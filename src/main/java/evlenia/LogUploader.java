/*
 * Sends one server request at a time and fans its outcome out to every caller that asked
 * meanwhile. Each execute queues its callback in a list shared by all instances. Only a call that
 * finds started false logs a start event and sends the request through ServerApi. When the request
 * fails or succeeds, another analytics event is logged. drainPending then empties the list and
 * clears started under one lock, and each queued callback is notified. onStart reports only to the
 * sending instance's own callback.
 */
package evlenia;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogUploader extends BaseActivity {
    /**
     * True from the moment a request is sent until drainPending clears it, and shared by every
     * instance.
     */
    @NonNull
    public static AtomicBoolean started;
    /**
     * Callbacks waiting for the current request. Every access synchronizes on the list itself.
     */
    @NonNull
    public static final ArrayList<ResultCallback2> pending;

    @Override
    public void execute() {
        ResultCallback2 callback = this.getCallback();
        // The callback is queued before started is checked. A caller arriving while a request is
        // in flight is thus still answered when that request ends, without sending a second one.
        if (callback != null) {
            ArrayList<ResultCallback2> list = pending;
            synchronized (list) {
                list.add(callback);
            }
        }

        // Later callers skip this branch and only wait in pending until the running request drains
        // the list.
        if (!started.get()) {
            started.set(true);

            // Single key/value query map sent along with the request.
            Map query = kotlin.collections.MapsKt.mapOf(TupleUtilsKt.pairOf(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{})));
            AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
            bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
            bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
            analytics.logEvent(bundle);

            // The request is identified by this instance's getCode(). The anonymous callback below
            // handles its start, error, success and finish stages.
            ServerApi.instance.sendRequest(getCode(), query, new ApiCallback<DataRecord>() {
                @Override
                public void onStart() {
                    // Only this instance's own callback hears about the start, and it is told the
                    // code and then onComplete. Queued callbacks from other instances get nothing
                    // here.
                    ResultCallback2 it = LogUploader.this.getCallback();
                    if (it != null) {
                        it.onCode(LogUploader.this.getCode());
                        it.onComplete();
                    }
                }

                @Override
                public void onError(int code, @NonNull String message) {
                    AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    // The numeric error code is stored as text because the Bundle entries are all
                    // strings.
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), message);
                    analytics.logEvent(bundle);
                    // drainPending returns null instead of an empty array when nothing is queued,
                    // so the null check covers the empty case. Draining also resets started,
                    // letting the next execute send a fresh request.
                    Object[] items = LogUploader.drainPendingOf(LogUploader.this);
                    if (items != null) {
                        System.currentTimeMillis();
                        int idx = 0;
                        int last = items.length - 1;
                        // The loop runs idx from 0 to last inclusive; with three queued callbacks,
                        // last is 2 and indices 0, 1, 2 are visited. Elements that are not
                        // ResultCallback2 are skipped.
                        if (idx <= last) {
                            do {
                                int current = idx++;
                                System.currentTimeMillis();
                                Object item = items[current];
                                ResultCallback2 target;
                                if (item instanceof ResultCallback2) {
                                    target = (ResultCallback2) item;
                                } else {
                                    target = null;
                                }

                                if (target != null) {
                                    target.onMessage(code, message);
                                }
                            } while (idx <= last);
                        }
                    }

                }

                @Override
                public void onSuccess(@NonNull DataRecord result) {
                    Application context = AppManager.application;
                    if (context != null) {
                        // The result is stored only when an application context is available. The
                        // queued callbacks are notified with it either way.
                        result.insert(context);
                    }
                    AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), result.getKeyValue());
                    // The stored preference value is cast to String for the Bundle, so a
                    // non-string stored value would fail here.
                    bundle.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), (String) Prefs.getValue(AppManager.application, "", ""));
                    analytics.logEvent(bundle);
                    // The same drain-and-notify pass as on error, but each callback receives the
                    // result object instead of a code and message.
                    Object[] items = LogUploader.drainPendingOf(LogUploader.this);
                    if (items != null) {
                        System.currentTimeMillis();
                        int idx = 0;
                        int last = items.length - 1;
                        if (idx <= last) {
                            do {
                                int current = idx++;
                                System.currentTimeMillis();
                                Object item = items[current];
                                ResultCallback2 target;
                                if (item instanceof ResultCallback2) {
                                    target = (ResultCallback2) item;
                                } else {
                                    target = null;
                                }

                                if (target != null) {
                                    target.onResult(result);
                                }
                            } while (idx <= last);
                        }
                    }

                }

                @Override
                public void onFinish() {
                    // The callback removes itself from ApiCallback's registry once the request is
                    // finished.
                    ApiCallback.Companion.unregister(this);
                }
            });
        }
    }

    // Takes all pending callbacks and allows the next request to start.
    public final Object[] drainPending() {
        ArrayList<ResultCallback2> list = pending;
        Object[] items;
        // Copying, clearing and resetting happen under the same lock that execute uses to add. Any
        // callback added before this point therefore lands in the returned snapshot, and any added
        // after waits for the next request.
        synchronized (list) {
            items = list.size() > 0 ? list.toArray() : null;
            list.clear();
            started.set(false);
        }
        return items;
    }

    public LogUploader(@NonNull Marker4 marker) {
        super(marker, 11);
    }

    static {
        started = new AtomicBoolean(false);
        pending = new ArrayList<>();
    }

    /**
     * Static bridge the anonymous callback uses to reach drainPending on its enclosing instance.
     */
    public static final Object[] drainPendingOf(LogUploader uploader) {
        return uploader.drainPending();
    }
}
