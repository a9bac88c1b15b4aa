/*
 * Maps a successful ApiResult to a DownloadResult built from the constant 0 and the result's body.
 */
package evlenia;

import android.annotation.SuppressLint;

public class DefaultResultFactory extends ResultMapper {
    @SuppressLint("LongLogTag")
    @Override
    public DownloadResult mapSuccess(ApiResult api) {
        return new DownloadResult(0, api.getBody());
    }
}
