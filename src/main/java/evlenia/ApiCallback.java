package evlenia;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** What a server request (ServerApi.sendRequest) tells its caller: started, failed (code, message) or the record, then finished. */
public interface ApiCallback<T> {
    void onStart();

    void onError(int code, String message);

    void onSuccess(T result);

    void onFinish();

    /** The callbacks of the requests under way: each registers itself when its request starts and leaves when it finishes. */
    final class Companion {
        public static final Set<ApiCallback<?>> active = Collections.synchronizedSet(new HashSet<>());

        public static void register(ApiCallback<?> callback) {
            active.add(callback);
        }

        public static void unregister(ApiCallback<?> callback) {
            active.remove(callback);
        }
    }
}
