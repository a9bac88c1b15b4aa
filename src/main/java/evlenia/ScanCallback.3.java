package evlenia;

import android.os.Bundle;

public final class ScanCallback extends LoadCallback3 {

    public final AdListener2 group;
    public final IndexScanController owner;

    @Override
    public void onLoad(@NeverNull ScanCategory adType, @NeverNull ScanStatus adSize, int sizeWidthPx, @NeverNull String requestId, long fwdValue, @MaybeNull Bundle extras) {

        AdListener2 listener = group;
        if (listener != null) {
            listener.onLoaded(adType, requestId, fwdValue, extras);
        }
    }

    @Override
    public void onError(@NeverNull ScanCategory adType, @NeverNull ScanStatus errorCode, @MaybeNull BucketGroup bucketInfo, @MaybeNull Bundle bundle) {

        LoadCallback finish = group instanceof LoadCallback ? (LoadCallback) group : null;

        if (finish != null) {

            finish.onFinished(adType, null, owner.cancelled);

        }

        owner.scanning = false;
    }

    public ScanCallback(AdListener2 group, IndexScanController owner) {

        super();
        this.group = group;
        this.owner = owner;
    }
}
