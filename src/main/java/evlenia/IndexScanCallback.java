/*
 * Relays a scan's load outcome. A successful load goes to the group listener's onEvent. An error
 * calls onCompleted with no result when the group is also a LoadCallback, then clears the owner's
 * scanning flag.
 */
package evlenia;

import android.os.Bundle;

public final class IndexScanCallback extends LoadCallback3 {

    public final AdListener2 group;
    public final IndexScanController owner;

    @Override
    public void onLoad(@NeverNull ScanCategory adType, @NeverNull AdSize adSize, int sizeWidthPx, @NeverNull String requestId, long fwdValue, @MaybeNull Bundle extras) {

        AdListener2 listener = group;
        if (listener != null) {
            listener.onEvent(adType, requestId, fwdValue, extras);
        }
    }

    @Override
    public void onError(@NeverNull ScanCategory adType, @NeverNull AdSize errorCode, @MaybeNull BucketGroup bucketInfo, @MaybeNull Bundle bundle) {

        LoadCallback finish = group instanceof LoadCallback ? (LoadCallback) group : null;

        if (finish != null) {

            finish.onCompleted(adType, null, owner.cancelled);

        }

        // Cleared on every error, whatever the group is, even when it is null.
        owner.scanning = false;
    }

    public IndexScanCallback(AdListener2 group, IndexScanController owner) {

        super();
        this.group = group;
        this.owner = owner;
    }
}
