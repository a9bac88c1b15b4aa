package evlenia;

import java.util.ArrayList;

/** A listener of one clean task's scan (EventTracker2): the result groups and their total, or the code it stopped with. */
public abstract class BaseScanCallback {
    public final ScanTaskType task;

    public BaseScanCallback(ScanTaskType task) {
        this.task = task;
    }

    public void onResult(ScanTaskType task, ArrayList<TreeNode> list, long total) {
        onTurboCleanScanFinish(task, list, total);
    }

    public void onTurboCleanScanFinish(ScanTaskType task, ArrayList<TreeNode> list, long size) {
    }

    public void onFinished(ScanTaskType task, int code) {
    }
}
