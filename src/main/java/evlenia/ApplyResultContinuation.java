/*
 * Runs last in the news chain and publishes a fetched page to the view model. For page 1 it first
 * sets the load state to SUCCESS when the list is non-null and non-empty, and to EMPTY otherwise.
 * For every page it then posts the list, even a null one, to the news live data. It never
 * suspends, so it runs once and finishes with the unit value.
 */
package evlenia;

import androidx.lifecycle.MutableLiveData;

import com.component.news.model.NewsItemBean;

import java.util.Collection;
import java.util.List;

// Publishes the load state and the shuffled news to the view model.
public final class ApplyResultContinuation extends SuspendBlock
        implements TwoArgFunction<TaskScope, Resumption<? super UnitValue>, Object> {
    /**
     * This stays 0 because this block never suspends; any other value makes invokeSuspend throw.
     */
    public int label;
    public final int $pageNum;
    public final NewsViewModel viewModel;
    public final List<NewsItemBean> $randomResult;

    public ApplyResultContinuation(int $pageNum, NewsViewModel $receiver, List<NewsItemBean> $randomResult,
            Resumption<? super ApplyResultContinuation> completion) {
        super(2, (Resumption) completion);
        this.$pageNum = $pageNum;
        this.viewModel = $receiver;
        this.$randomResult = $randomResult;
    }

    @Override
    @NeverNull
    public final Resumption<UnitValue> create(@MaybeNull Object value, @NeverNull Resumption<?> completion) {
        return (Resumption<UnitValue>) (Resumption) new ApplyResultContinuation(this.$pageNum, this.viewModel, this.$randomResult,
                (Resumption) completion);
    }

    @Override
    @MaybeNull
    public final Object invoke(@NeverNull TaskScope scope, @MaybeNull Resumption<? super UnitValue> continuation) {
        // A fresh copy is bound to the given continuation and started with the unit value, so this
        // instance's label is never reused.
        return ((ApplyResultContinuation) (Object) this.create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    @MaybeNull
    public final Object invokeSuspend(@NeverNull Object result) {
        CoroutineMarkers.suspended();
        if (label != 0) {
            throw new IllegalStateException(cc.rrwsrrtt(new byte[]{}, new byte[]{}));
        }
        ResultChecks.throwOnFailure(result);
        int pageNum = $pageNum;
        // The ternary below turns 1 into 0 only for a non-null, non-empty list. Three items give 0
        // and SUCCESS; null or an empty list keeps 1 and gives EMPTY.
        int empty = 1;
        if (pageNum == 1) {
            MutableLiveData state = NewsViewModel.accessNewsState(viewModel);
            Collection collection = $randomResult;
            state.setValue((collection != null && !collection.isEmpty() ? 0 : empty) == 0 ? NewsLoadState.SUCCESS : NewsLoadState.EMPTY);
        }
        NewsLoadState endState = NewsLoadState.END;
        // Later pages replace the list without touching the load state.
        NewsViewModel.accessNewsLiveData(viewModel).setValue($randomResult);
        return UnitValue.INSTANCE;
    }
}
