/*
 * Adapts a strategy-cache listener to an AdStrategyResponseHandler. Construction reports the load
 * request, and parsed results go to the reporter's handleStrategyResponse. The reporter's success
 * and failure calls come back to the subclass's onSuccess and onErrorReceived. A transport failure
 * becomes a missing-data report carrying the numeric code as text.
 */
package evlenia;

import android.annotation.SuppressLint;

@SuppressLint("LongLogTag")
public abstract class StrategyResultHandler implements Listener<StrategyCache> {

    public static final String TAG = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    /**
     * As an anonymous inner class, it can reach this instance's abstract methods. The cast assumes
     * every success result is a StrategyCache.
     */
    public final AdStrategyResponseHandler reporter = new AdStrategyResponseHandler() {
        @Override
        public void onSuccess(Object result) {
            StrategyResultHandler.this.onSuccess((StrategyCache) result);
        }

        @Override
        public void onFailure(NamedValue2 error) {
            StrategyResultHandler.this.onErrorReceived(error);
        }
    };

    public StrategyResultHandler(String what, boolean debug) {
        // The field initializer has already set reporter when this runs, but subclass constructors
        // have not yet run.
        reporter.reportLoadRequest(what, debug);
    }

    @Override
    public void onResult(ParseResult<StrategyCache> response) {
        StrategyCache result = response.data;
        reporter.handleStrategyResponse(result);
    }

    public abstract void onSuccess(StrategyCache result);

    @Override
    public void onFailure(int code, Throwable t) {
        reporter.reportMissingData(code + "");
    }

    public abstract void onErrorReceived(NamedValue2 error);
}
