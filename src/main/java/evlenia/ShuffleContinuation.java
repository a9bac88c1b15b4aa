/*
 * Runs as the middle step of the news chain, started by FetchContinuation on the default
 * dispatcher. On first entry it shuffles a non-empty list into a new order and passes a null or
 * empty list on unchanged. It then runs ApplyResultContinuation on the main dispatcher with itself
 * as the continuation. It returns the suspension marker when that call suspends, and on resume
 * with label 1 it rethrows a failure or finishes.
 */
package evlenia;

import com.component.news.model.NewsItemBean;

import java.util.Collection;
import java.util.List;

// Shuffles the fetched news and publishes it on the main dispatcher.
public final class ShuffleContinuation extends SuspendBlock implements TwoArgFunction<TaskScope, Resumption<? super UnitValue>, Object> {
    /**
     * This is 0 before the switch to the main dispatcher and 1 after it.
     */
    public int label;
    public final NewsViewModel viewModel;
    public final List<NewsItemBean> $result;
    public final int $pageNum;

    public ShuffleContinuation(NewsViewModel $receiver, List<NewsItemBean> $result, int $pageNum,
            Resumption<? super ShuffleContinuation> completion) {
        super(2, (Resumption) completion);
        this.viewModel = $receiver;
        this.$result = $result;
        this.$pageNum = $pageNum;
    }

    @Override
    @NeverNull
    public final Resumption<UnitValue> create(@MaybeNull Object value, @NeverNull Resumption<?> completion) {
        return (Resumption<UnitValue>) (Resumption) new ShuffleContinuation(viewModel, $result, $pageNum, (Resumption) completion);
    }

    @Override
    @MaybeNull
    public final Object invoke(@NeverNull TaskScope scope, @MaybeNull Resumption<? super UnitValue> continuation) {
        return ((ShuffleContinuation) (Object) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    @MaybeNull
    public final Object invokeSuspend(@NeverNull Object result) {
        Object suspended = CoroutineMarkers.suspended();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid states of this block.
                throw new IllegalStateException(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
            }
            ResultChecks.throwOnFailure(result);
        } else {
            ResultChecks.throwOnFailure(result);
            Collection collection = $result;
            // shuffled builds a new list and leaves $result as it was. A null or empty list goes
            // through unchanged, so page 1 can be marked EMPTY.
            List list = collection != null && !collection.isEmpty() ? kotlin.collections.CollectionsKt.shuffled($result) : $result;
            // LiveData setValue must run on the main thread, so the result is applied on the main
            // dispatcher.
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            ApplyResultContinuation next = new ApplyResultContinuation($pageNum,
                    viewModel, list, null);
            // This is set before the call so that a resume enters the label 1 branch and does not
            // shuffle and publish again.
            this.label = 1;
            // When the apply step suspends, the marker is returned so that this block is resumed
            // afterwards.
            if (CoroutineBuilders.runWithContext(mainDispatcher, next, this) == suspended) {
                return suspended;
            }
        }
        return UnitValue.INSTANCE;
    }
}
