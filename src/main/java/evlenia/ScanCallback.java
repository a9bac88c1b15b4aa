package evlenia;

import android.os.Bundle;

import java.util.ArrayList;

public final class ScanCallback implements LoadCallback {
    public final BigFileScanner scanner;
    public final AdListener2 adListener;

    @Override
    public void onSessionCreated(final @NonNull AdError2 adListener) {
        AdListener2.instance.onError(this, adListener);
    }

    @Override
    public void onResult(final @NonNull ScanType category, final int clusterType, final @Nullable ScanResult results) {
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onResult(category, clusterType, results);
        }
    }

    @Override
    public void onResult(final @NonNull ScanType category, final @Nullable ArrayList<ScanResult> results, final boolean cancelled) {
        final ArrayList<ScanResult> newResults = new ArrayList<>();
        if (results != null) {
            for (final ScanResult result : results) {
                if (result.getType() == 1006) {
                    newResults.add(result);
                }
            }
        }
        LoadCallback loadCallback = null;
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 instanceof LoadCallback) {
            loadCallback = (LoadCallback) adListener2;
        }
        if (loadCallback != null) {
            loadCallback.onResult(category, newResults, scanner.cancelled);
        }
        scanner.scanInProgress = false;
    }

    @Override
    public void onProgress(final @NonNull ScanType category, final int percentage) {
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onProgress(category, percentage);
        }
    }

    @Override
    public void onEvent(final @NonNull ScanType category, final @NonNull String event, final long time, final @Nullable Bundle info) {
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onEvent(category, event, time, info);
        }
    }

    @Override
    public void onSessionEnd(final @NonNull ScanType category, final @NonNull SessionInfo end, final boolean cancelled) {

    }

    public ScanCallback(final AdListener2 adListener, final BigFileScanner scanner) {
        this.adListener = adListener;
        this.scanner = scanner;
    }
}
