package evlenia;

import android.os.Bundle;

/**
 * Listener of one scan of the cleaner engine (AppComponent.startScan / registerCallback): a found
 * result group, progress events, percent, the finished summary and errors.
 */
public interface AdListener2 {

    void onItemFound(@NonNull ScanCategory category, int index, @Nullable AdResult result);

    void onEvent(@NonNull ScanCategory category, @NonNull String event, long value, @Nullable Bundle bundle);

    void onProgress(@NonNull ScanCategory category, int progress);

    void onFinished(@NonNull ScanCategory category, @NonNull ScanResult result, boolean success);

    default void onError(@NonNull AdError2 error) {
    }

    final class DefaultImpls {
        public static void onError(@NonNull AdListener2 listener, @NonNull AdError2 error) {
        }
    }
}
