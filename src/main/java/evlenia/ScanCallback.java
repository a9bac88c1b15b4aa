/*
 * Relays scan callbacks to an optional AdListener2 and links completion back to the BigFileScanner
 * that created it. Progress, events and found items are forwarded only when a listener is set.
 * onCompleted keeps results of type 1006, forwards them when the listener is also a LoadCallback,
 * then clears the scanner's scanInProgress flag.
 */
package evlenia;

import android.os.Bundle;

import java.util.ArrayList;

public final class ScanCallback implements LoadCallback {
    public final BigFileScanner scanner;
    public final AdListener2 adListener;

    @Override
    public void onError(final @NonNull AdError2 adListener) {
        // Hands the error to the interface's default onError with this callback as the receiver.
        AdListener2.DefaultImpls.onError(this, adListener);
    }

    @Override
    public void onItemFound(final @NonNull ScanCategory category, final int clusterType, final @Nullable AdResult results) {
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onItemFound(category, clusterType, results);
        }
    }

    @Override
    public void onCompleted(final @NonNull ScanCategory category, final @Nullable ArrayList<AdResult> results, final boolean cancelled) {
        // Filtering into a new list leaves the caller's list unchanged. A null input gives an
        // empty list, and types 1006, 7, 1006 give two results.
        final ArrayList<AdResult> newResults = new ArrayList<>();
        if (results != null) {
            for (final AdResult result : results) {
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
            // Passes the scanner's cancelled flag instead of the cancelled argument, so the value
            // reflects whether onCategoryStart ran during the scan.
            loadCallback.onCompleted(category, newResults, scanner.cancelled);
        }
        // Cleared even when no LoadCallback is attached, so isCategorySelected reads false after
        // any completion.
        scanner.scanInProgress = false;
    }

    @Override
    public void onProgress(final @NonNull ScanCategory category, final int percentage) {
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onProgress(category, percentage);
        }
    }

    @Override
    public void onEvent(final @NonNull ScanCategory category, final @NonNull String event, final long time, final @Nullable Bundle info) {
        final AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            adListener2.onEvent(category, event, time, info);
        }
    }

    @Override
    public void onFinished(final @NonNull ScanCategory category, final @NonNull ScanResult end, final boolean cancelled) {

    }

    public ScanCallback(final AdListener2 adListener, final BigFileScanner scanner) {
        this.adListener = adListener;
        this.scanner = scanner;
    }
}
