/*
 * Callback run once the interstitial step that follows a non-empty scan reports back. A true
 * result marks the scan finished, so when the completion animation later ends it opens the task
 * detail page directly instead of asking for another interstitial. In both outcomes the result
 * view is shown and the list is posted to the view model, whose observer in the activity fills the
 * scanned list view.
 */
package renvavik;

import android.view.View;

import kotlin.jvm.functions.Function1;
import evlenia.Lambda;
import evlenia.ResultsViewModel;
import evlenia.TreeNode;
import evlenia.SourceDebugExtension;
import evlenia.TurboCleanScannedBinding;
import kotlin.Unit;

import java.util.ArrayList;

@SourceDebugExtension("SMAP\nTurboCleanActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TurboCleanActivity.kt\ncom/manage/file/ui/turbo_clean/TurboCleanActivity$initScanCallback$1$onTurboCleanScanFinish$1$1\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,695:1\n262#2,2:696\n*S KotlinDebug\n*F\n+ 1 TurboCleanActivity.kt\ncom/manage/file/ui/turbo_clean/TurboCleanActivity$initScanCallback$1$onTurboCleanScanFinish$1$1\n*L\n218#1:696,2\n*E\n")
public final class ScanFinishUiAction extends Lambda implements Function1 {
    public final TurboCleanActivity this$0;
    public final ArrayList<TreeNode> $scanData;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        // A false result leaves scanFinished unchanged, so this callback can move the flag only
        // from false to true.
        if (success) {
            TurboCleanActivity.access$setScanFinished$p(this$0, true);
        }
        // The binding is read at call time and checked for null because the callback can run after
        // the activity has cleared or never set it.
        TurboCleanScannedBinding binding = TurboCleanActivity.access$getBinding$p(this$0);
        View resultView;
        if (binding != null) {
            resultView = binding.resultView;
        } else {
            resultView = null;
        }
        if (resultView != null) {
            // 0 is View.VISIBLE.
            resultView.setVisibility(0);
        }
        ResultsViewModel viewModel = TurboCleanActivity.access$getViewModel$p(this$0);
        // The view model is null before onCreate assigns it, and posting is then skipped.
        if (viewModel != null) {
            viewModel.postResults($scanData);
        }
    }

    public ScanFinishUiAction(TurboCleanActivity activity, ArrayList<TreeNode> list) {
        super(1);
        this$0 = activity;
        $scanData = list;
    }
}
