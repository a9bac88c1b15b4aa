package evlenia;

import android.annotation.SuppressLint;

public class DefaultResultFactory extends FrameBase {
    @SuppressLint("LongLogTag")
    @Override
    public DownloadResult createResult(ApiResult api) {
        return new DownloadResult(0, api.getBody());
    }
}
