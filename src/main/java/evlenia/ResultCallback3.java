/*
 * Callback taking a String key and an SdkResult.
 */
package evlenia;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ResultCallback3 {
    void onResult(String key, SdkResult result);
}
