/*
 * Completion callback for EventTracker2.refresh, started by ResultsViewModel.refresh. onComplete
 * reposts the view model's current list, with null turned into an empty list by postResults, and
 * then runs the optional finish action. onBatch does nothing.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultsRefreshCallback implements LoadFailure {
    public final ResultsViewModel viewModel;
    
    public final Function0<Unit> onFinish;

    public ResultsRefreshCallback(ResultsViewModel viewModel, Function0<Unit> onFinish) {
        this.viewModel = viewModel;
        this.onFinish = onFinish;
    }

    @Override
    public void onComplete(long elapsedTime, boolean reachedMax) {
        ResultsViewModel model = this.viewModel;
        // Reposting the current list lets observers see what loadCompletedItems left after
        // pruning.
        model.postResults((ArrayList) model.mutableResults.getValue());
        Function0<Unit> cb = this.onFinish;

        if (cb != null) {
            cb.invoke();
        }

    }

    @Override
    public void onBatch(@NotNull List<String> list, long elapsedTime) {

    }
}
