package evlenia;

import android.os.Bundle;

/**
 * The server-request tasks' base (ProviderFactory: DataLoadTask 3, FetchSessionActivity 14, LogUploader 11):
 * the task's request code and the caller's callback. load(params, callback) runs the request; a task that
 * takes no parameters does its work in execute().
 */
public class BaseActivity {
    /** The key of the id in the request parameters (hidden). */
    public static final String ID_KEY = StringDecoder5.decode(new byte[]{}, new byte[]{});
    public final Marker4 environment;
    public final int code;
    public ResultCallback2 callback;

    public BaseActivity(Marker4 environment, int code) {
        this.environment = environment;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public ResultCallback2 getCallback() {
        return callback;
    }

    public void load(Bundle params, ResultCallback2 callback) {
        this.callback = callback;
        execute();
    }

    public void execute() {
    }

    public void release() {
    }
}
