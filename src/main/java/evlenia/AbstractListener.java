/*
 * Turns a Listener for init-sources results into two abstract callbacks: construction calls
 * reportInit on the embedded handler, onResult hands the parsed data to it, and the handler's
 * success and failure return as onSuccess and onMessage; a transport failure passes on only its
 * error code.
 */
package evlenia;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("LongLogTag")
public abstract class AbstractListener implements Listener<InitSourcesResponse> {
    public static final boolean debugEnabled = false;
    public static final String TAG = DecoderHolder.decoder.decode(new byte[0], new byte[0]);
    public final AdStrategyResponseHandler reporter = new AdStrategyResponseHandler() {
        @Override
        public void onSuccess(Object result) {
            // Raw cast: a result that is not a List throws ClassCastException here.
            AbstractListener.this.onSuccess((List) result);
        }

        @Override
        public void onFailure(NamedValue2 message) {
            AbstractListener.this.onMessage(message);
        }
    };

    public abstract void onSuccess(List<AdResponse> list);

    public abstract void onMessage(NamedValue2 message);

    public AbstractListener() {
        // Runs before any subclass constructor body.
        this.reporter.reportInit();
    }

    @Override
    public void onResult(ParseResult<InitSourcesResponse> envelope) {
        this.reporter.handleInitResponse(envelope.data);
    }

    @Override
    public void onFailure(int errorCode, Throwable error) {
        this.reporter.reportMissingData(String.valueOf(errorCode));
    }
}
