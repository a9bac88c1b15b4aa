/*
 * Single-method callback that receives a non-null String id as its result.
 */
package evlenia;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onResult(@NonNull String id);
}
