/*
 * Callback that receives a result, an error, or completion; both payloads may be null.
 */
package evlenia;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(@Nullable ResultData data);

    void onError(@Nullable NamedValue2 error);

    void onComplete();
}
