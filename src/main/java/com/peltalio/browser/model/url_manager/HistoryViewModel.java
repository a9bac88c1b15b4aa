/*
 * Holds the browser history list and the current search results, and publishes each through its
 * own LiveData. loadAllHistory reads every entry from the Room DAO on a background scheduler and
 * replaces recordList on the main thread. searchHistory filters recordList in memory, so it finds
 * nothing until a load has filled it. deleteHistory removes the row from the database and, once
 * that completes, edits whichever list is on screen. The DAO is created lazily on first use, and
 * all list changes happen on the main thread.
 */
package com.peltalio.browser.model.url_manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.peltalio.browser.db.HistoryBean;
import com.peltalio.browser.db.HistoryBeanDao;
import com.peltalio.browser.db.HomeRoomDB;

import evlenia.BackgroundSchedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import kotlin.coroutines.Continuation;
import evlenia.CoroutineBuilders;
import evlenia.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScope;
import evlenia.CoroutineSingletons;
import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import evlenia.Lazy;
import evlenia.LazyKt;
import evlenia.MainScheduler;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.ResultKt;
import io.reactivex.Single;
import evlenia.StringDecoder;
import kotlin.text.StringsKt;
import evlenia.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class HistoryViewModel extends ViewModel {
    /**
     * The Room database instance is fetched on the first getMHistoryDao call, not when the
     * ViewModel is built.
     */
    @NotNull

    private final Lazy historyDaoDelegate;

    /**
     * Entries from the last successful load, in the order getAllHistoryDesc returns them; this is
     * the only list searchHistory filters.
     */
    @NotNull

    private final List<HistoryBean> recordList;

    /**
     * Current matches; deleteHistory treats a non-empty list as meaning a search is being shown.
     */
    @NotNull

    private final List<HistoryBean> searchResultList;

    /**
     * Both LiveData objects are given the backing lists themselves, so observers hold the same
     * mutable instances that later calls clear and refill.
     */
    @NotNull

    private final MutableLiveData<List<HistoryBean>> searchLiveData;

    @NotNull

    private final MutableLiveData<List<HistoryBean>> hisitoryLiveData;

    public HistoryViewModel() {
        this.historyDaoDelegate = LazyKt.lazy(new Function0<HistoryBeanDao>() {
            @Override

            public final HistoryBeanDao invoke() {
                return HomeRoomDB.getInstance().historyDao();
            }
        });
        this.recordList = new ArrayList();
        this.searchResultList = new ArrayList();
        this.searchLiveData = new MutableLiveData<>();
        this.hisitoryLiveData = new MutableLiveData<>();
    }

    private final HistoryBeanDao getMHistoryDao() {

        return (HistoryBeanDao) this.historyDaoDelegate.getValue();
    }

    @NotNull
    public final MutableLiveData<List<HistoryBean>> getHisitoryLiveData() {

        return this.hisitoryLiveData;
    }

    @NotNull
    public final MutableLiveData<List<HistoryBean>> getSearchLiveData() {

        return this.searchLiveData;
    }

    public final void clearSearchHistory() {

        this.searchResultList.clear();
        // Publishing the emptied list makes observers drop old results; after this, deletions
        // update the full history instead.
        this.searchLiveData.setValue(this.searchResultList);
    }

    public final void searchHistory(@NotNull String str) {

        // Runs in the ViewModel's scope on the main dispatcher, so the search is cancelled when
        // the ViewModel is cleared and it reads recordList on the main thread.
        CoroutineBuilders.launchDefault(ViewModelKt.getViewModelScope(this), CoroutineDispatchers.getMain(), null, new SearchHistoryCoroutine(str, null), 2, null);
    }

    public final void deleteHistory(@NotNull HistoryBean historyBean) {


        // The delete runs off the main thread and the result returns to the main thread, so the
        // list edits in the completion action stay on the main thread.
        Completable deleteCompletable = getMHistoryDao().deleteHistory(historyBean.pageUrl).subscribeOn(BackgroundSchedulers.background()).observeOn(MainScheduler.mainThread());
        // Local lists change only after the database delete completes; a failed delete leaves them
        // as they were.
        Action finallyAction = () -> HistoryViewModel.deleteHistory$lambda$2(HistoryViewModel.this, historyBean);
        // Delete errors are ignored.
        final Function1 errorHandler = new Function1() {
            @Override

            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
            }
        };
        deleteCompletable.subscribe(finallyAction, error -> HistoryViewModel.deleteHistory$lambda$3(errorHandler, error));
    }

    /**
     * Removal uses HistoryBean equality. Example: with three search matches, deleting one drops it
     * from both lists but republishes only the two remaining matches; hisitoryLiveData is not
     * re-emitted until the search is cleared and another change happens.
     */
    private static final void deleteHistory$lambda$2(HistoryViewModel historyViewModel, HistoryBean historyBean) {
        if (historyViewModel.searchResultList.size() > 0) {
            historyViewModel.recordList.remove(historyBean);
            historyViewModel.searchResultList.remove(historyBean);
            historyViewModel.searchLiveData.setValue(historyViewModel.searchResultList);
            return;
        }
        historyViewModel.recordList.remove(historyBean);
        historyViewModel.hisitoryLiveData.setValue(historyViewModel.recordList);
    }

    private static final void deleteHistory$lambda$3(Function1 function, Object obj) {
        function.invoke(obj);
    }

    public final void loadAllHistory() {
        Single allHistory = getMHistoryDao().getAllHistoryDesc().subscribeOn(BackgroundSchedulers.background()).observeOn(MainScheduler.mainThread());
        final Function1 onSuccess = new Function1() {
            @Override

            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<HistoryBean> historyList) {
                // Both branches leave recordList holding exactly the query result and then publish
                // it, so an empty table yields an empty list rather than stale entries.
                if (!historyList.isEmpty()) {
                    HistoryViewModel.this.recordList.clear();
                    List list = HistoryViewModel.this.recordList;
                    list.addAll(historyList);
                    HistoryViewModel.this.getHisitoryLiveData().setValue(HistoryViewModel.this.recordList);
                    return;
                }
                HistoryViewModel.this.recordList.clear();
                HistoryViewModel.this.getHisitoryLiveData().setValue(HistoryViewModel.this.recordList);
            }
        };
        Consumer successConsumer = value -> HistoryViewModel.loadAllHistory$lambda$0(onSuccess, value);
        final Function1 onError = new Function1() {
            @Override

            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // A failed query is shown as an empty history instead of keeping the previous
                // contents.
                HistoryViewModel.this.recordList.clear();
                HistoryViewModel.this.getHisitoryLiveData().setValue(HistoryViewModel.this.recordList);
            }
        };
        allHistory.subscribe(successConsumer, error -> HistoryViewModel.loadAllHistory$lambda$1(onError, error));
    }

    private static final void loadAllHistory$lambda$0(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void loadAllHistory$lambda$1(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Coroutine body for searchHistory; it never suspends, so the whole filter runs in one pass
     * when started.
     */
    final class SearchHistoryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public final String $searchKey;
        public int label;

        public SearchHistoryCoroutine(final String str, final Continuation continuation) {
            super(2, continuation);
            this.$searchKey = str;
        }

        @Override
        @NotNull

        public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
            // Each start gets a fresh instance that carries the same search key.
            return (Continuation<Unit>) (Continuation) HistoryViewModel.this.new SearchHistoryCoroutine(this.$searchKey, continuation);
        }

        @Override
        @Nullable

        public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
            // Builds a new instance and runs its body straight away with a Unit result.
            return ((SearchHistoryCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        @Nullable

        public final Object invokeSuspend(@NotNull Object obj) {
            CoroutineSingletons.getCoroutineSuspended();
            // Only state 0 exists, because the body has no suspension points; any other label
            // means an invalid resume.
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
            // Clearing first means a new search replaces the old matches instead of appending to
            // them.
            HistoryViewModel.this.searchResultList.clear();
            List<HistoryBean> list = HistoryViewModel.this.recordList;
            String str = this.$searchKey;
            HistoryViewModel historyViewModel = HistoryViewModel.this;
            for (HistoryBean historyBean : list) {
                if (StringsKt.contains(historyBean.pageTitle, str, true) || StringsKt.contains(historyBean.pageUrl, str, true)) {
                    historyViewModel.searchResultList.add(historyBean);
                }
            }
            // postValue hands the list to the main thread later, unlike the setValue calls used
            // elsewhere.
            HistoryViewModel.this.getSearchLiveData().postValue(HistoryViewModel.this.searchResultList);
            return Unit.INSTANCE;
        }
    }
}
