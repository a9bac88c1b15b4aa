package evlenia;

import java.util.ArrayList;

/** Scan listener that also takes the result groups of a category once its load is complete. */
public interface LoadCallback extends AdListener2 {

    void onCompleted(@NonNull ScanCategory category, @Nullable ArrayList<AdResult> results, boolean stopped);
}
