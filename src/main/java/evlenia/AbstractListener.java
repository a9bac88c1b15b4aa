package evlenia;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("LongLogTag")
public abstract class AbstractListener implements Listener<Payload> {
    public static final boolean debugEnabled = false;
    public static final String TAG = DecoderHolder.decoder.decode(new byte[0], new byte[0]);
    public final Reporter reporter = new Reporter() {
        @Override
        public void onResult(Object result) {
            AbstractListener.this.onItems((List) result);
        }

        @Override
        public void onMessage(Message message) {
            AbstractListener.this.onMessage(message);
        }
    };

    public abstract void onItems(List<Item> list);

    public abstract void onMessage(Message message);

    public AbstractListener() {
        this.reporter.reportInit();
    }

    @Override
    public void onData(Envelope<Payload> envelope) {
        this.reporter.handleInitResponse(envelope.data);
    }

    @Override
    public void onFailure(int errorCode, Throwable error) {
        this.reporter.reportError(String.valueOf(errorCode));
    }
}
