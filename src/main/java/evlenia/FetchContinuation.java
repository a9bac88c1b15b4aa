/*
 * Runs first in the news chain, launched from the view model's callback. On first entry it hands
 * the same view model, list and page to ShuffleContinuation on the default dispatcher, with itself
 * as the continuation. When that call suspends it returns the suspension marker, and it is resumed
 * later with label 1. It then rethrows a failed result or finishes with the unit value.
 */
package evlenia;

import com.component.news.model.NewsItemBean;

import java.util.List;

// Continues the handling of fetched news on a background dispatcher.
public final class FetchContinuation extends SuspendBlock implements TwoArgFunction<TaskScope, Resumption<? super UnitValue>, Object> {
    /**
     * This is 0 before the dispatcher switch and 1 after it; any other value is rejected.
     */
    public int label;
    public final NewsViewModel viewModel;
    public final List<NewsItemBean> $result;
    public final int $pageNum;

    public FetchContinuation(NewsViewModel $receiver, List<NewsItemBean> $result, int $pageNum,
            Resumption<? super FetchContinuation> completion) {
        super(2, (Resumption) completion);
        this.viewModel = $receiver;
        this.$result = $result;
        this.$pageNum = $pageNum;
    }

    @Override
    @NeverNull
    public final Resumption<UnitValue> create(@MaybeNull Object value, @NeverNull Resumption<?> completion) {
        return (Resumption<UnitValue>) (Resumption) new FetchContinuation(viewModel, $result, $pageNum, (Resumption) completion);
    }

    @Override
    @MaybeNull
    public final Object invoke(@NeverNull TaskScope scope, @MaybeNull Resumption<? super UnitValue> continuation) {
        return ((FetchContinuation) (Object) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    @MaybeNull
    public final Object invokeSuspend(@NeverNull Object result) {
        Object suspended = CoroutineMarkers.suspended();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(cc.rrwsrrtt(new byte[]{},
                        new byte[]{}));
            }
            // On resume after the shuffle step, a failure is rethrown here; otherwise the block
            // completes.
            ResultChecks.throwOnFailure(result);
        } else {
            ResultChecks.throwOnFailure(result);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.getDefault();
            ShuffleContinuation next = new ShuffleContinuation(viewModel, $result,
                    $pageNum, null);
            // This is set before the call so that a resume enters the label 1 branch instead of
            // starting the shuffle again.
            this.label = 1;
            // Returning the marker unchanged lets the caller wait until this block is resumed.
            if (CoroutineBuilders.runWithContext(dispatcher, next, this) == suspended) {
                return suspended;
            }
        }
        return UnitValue.INSTANCE;
    }
}
