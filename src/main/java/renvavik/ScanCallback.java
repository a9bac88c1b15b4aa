/*
 * Receives scan events for one task type on behalf of the activity. When the turbo-clean scan
 * finishes, its result list goes to ScanFinishCoroutine on the activity's lifecycle scope. The
 * onFinished notification instead closes the activity after the base handling.
 */
package renvavik;

import androidx.lifecycle.LifecycleOwnerKt;

import evlenia.BaseScanCallback;
import evlenia.BuildersKt;
import evlenia.NonNull;
import evlenia.Nullable;
import evlenia.TreeNode;
import evlenia.ScanTaskType;

import java.util.ArrayList;

public final class ScanCallback extends BaseScanCallback {
    public final TurboCleanActivity activity;

    @Override
    public void onFinished(@NonNull ScanTaskType task, int code) {
        super.onFinished(task, code);
        activity.finish();
    }

    public ScanCallback(ScanTaskType task, TurboCleanActivity activity) {
        super(task);
        this.activity = activity;
    }

    @Override
    public void onTurboCleanScanFinish(@NonNull ScanTaskType task, @Nullable ArrayList<TreeNode> list, long size) {
        // Only the list is passed on; the size argument is not used by this step.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new ScanFinishCoroutine(activity, list, null), 3, null);
    }
}
