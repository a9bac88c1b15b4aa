package evlenia;

import android.annotation.SuppressLint;

@SuppressLint("LongLogTag")
public abstract class ResultHandler implements Listener<Payload> {

    public static final String TAG = TagDecoder.decoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public final Reporter reporter = new Reporter() {
        @Override
        public void onResult(Object result) {
            ResultHandler.this.handleResult((Payload) result);
        }

        @Override
        public void onError(AdError error) {
            ResultHandler.this.onErrorReceived(error);
        }
    };

    public ResultHandler(String what, boolean debug) {
        reporter.reportLoadRequest(what, debug);
    }

    @Override
    public void onResult(Response<Payload> response) {
        Payload result = response.payload;
        reporter.reportResult(result);
    }

    public abstract void handleResult(Payload result);

    @Override
    public void onFailure(int code, Throwable t) {
        reporter.reportFailure(code + "");
    }

    public abstract void onErrorReceived(AdError error);
}
