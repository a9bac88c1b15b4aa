/*
 * Starts a fetch for an id read from the params bundle. It reports its code to the callback and
 * checks the id. It then builds a request map holding the id and the current time, logs an
 * analytics event, and sends the request through ServerApi. A FetchCallback delivers the request's
 * outcome to the same callback.
 */
package evlenia;

import android.os.Bundle;

import java.util.Map;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchSessionActivity extends BaseActivity {

    @Override
    public void load(@Nullable Bundle params, @Nullable ResultCallback2 callback) {
        // The code is reported before any check, so the callback receives it even when the load
        // ends early.
        if(callback != null){
            callback.onCode(getCode());
        }

        // Missing params end the load with onComplete rather than an error.
        if(params == null){
            if(callback != null) callback.onComplete();
            return;
        }

        String code = params.getString(ID_KEY);
        // A null or empty id reports -4113 through onMessage and sends no request. Unlike the
        // missing-params case, onComplete is not called here.
        if(code == null || code.isEmpty()){
            if(callback != null) callback.onMessage(
                    -4113,
                    StringDecoder5.decode(new byte[]{}, new byte[]{})
            );
            return;
        }

        // Besides the id, the map carries the current time in milliseconds, so each call's map
        // differs, plus fixed pairs.
        Map<String, String> map = kotlin.collections.MapsKt.mapOf(
                TupleUtilsKt.pairOf(StringDecoder5.decode(new byte[]{}, new byte[]{}), code),
                TupleUtilsKt.pairOf(
                        StringDecoder5.decode(new byte[]{}, new byte[]{}),
                        StringDecoder5.decode(new byte[]{}, new byte[]{})
                ),
                TupleUtilsKt.pairOf(
                        StringDecoder5.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(System.currentTimeMillis())
                ),
                TupleUtilsKt.pairOf(
                        StringDecoder5.decode(new byte[]{}, new byte[]{}),
                        StringDecoder5.decode(new byte[]{}, new byte[]{})
                )
        );

        AnalyticsEvents analytics = AnalyticsEvents.INSTANCE;
        Bundle event = new Bundle();
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        event.putString(StringDecoder5.decode(new byte[]{}, new byte[]{}),
                StringDecoder5.decode(new byte[]{}, new byte[]{}));
        analytics.logEvent(event);

        ServerApi.instance.sendRequest(
                getCode(),
                map,
                new FetchCallback(callback, this)
        );
    }

    public FetchSessionActivity(@NotNull Marker4 host) {
        super(host, 14);
    }

    /**
     * Nothing is held that needs freeing, so release does nothing.
     */
    @Override
    public void release() {}
}
