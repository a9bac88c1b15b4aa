/*
 * Starts a server request built from an ID read out of a Bundle, and reports progress through an
 * optional callback. load first gives the callback the task code. It finishes at once with
 * onComplete when there is no Bundle, and it reports code -4113 when the ID is missing or empty.
 * Otherwise it logs an analytics event and sends the request, and DataLoadCallback handles the
 * reply.
 */
package evlenia;

import android.os.Bundle;

import java.util.Map;

public final class DataLoadTask extends BaseActivity {

    /**
     * There is nothing to free, so this does nothing.
     */
    @Override
    public void release() {
    }

    @Override
    public void load(@MaybeNull Bundle intent, @MaybeNull ResultCallback2 callback) {
        if (callback != null) {
            callback.onCode(getCode());
        }
        // A null Bundle counts as done and gets onComplete, but a missing ID gets only the message
        // and no onComplete.
        if (intent == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        CharSequence adId = intent.getString(ID_KEY);
        boolean adIdEmpty = adId == null || adId.length() == 0;
        if (adIdEmpty) {
            if (callback != null) {
                callback.onMessage(-4113, StringDecoder5.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Builds four pairs: the ID, two fixed values, and the current time in milliseconds as a
        // string.
        Map params = kotlin.collections.MapsKt.mapOf(
                TupleUtilsKt.pairOf(StringDecoder5.decode(new byte[]{}, new byte[]{}), adId),
                TupleUtilsKt.pairOf(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{})),
                TupleUtilsKt.pairOf(StringDecoder5.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis())),
                TupleUtilsKt.pairOf(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}))
        );
        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}), StringDecoder5.decode(new byte[]{}, new byte[]{}));
        analytics.logEvent(event);

        ServerApi api = ServerApi.instance;
        // The same getCode() that went to onCode tags the request, and DataLoadCallback gets both
        // the callback and this task.
        api.sendRequest(getCode(), params, new DataLoadCallback(callback, this));
    }

    public DataLoadTask(@NeverNull Marker4 environment) {
        super(environment, 3);
    }
}
