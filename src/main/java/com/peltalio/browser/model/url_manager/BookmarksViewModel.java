/*
 * Keeps a bookmark list and a filtered search subset, each published through its own
 * MutableLiveData. loadAllBookmarkData fills allList from the DAO, and searchBookmarkData filters
 * that in-memory allList into searchList, so a search only finds what the last load brought in.
 * deleteBookmark removes a row by URL, then updates whichever list is in use, judged by whether
 * searchList is empty. DAO calls run on the io scheduler and publish on the main thread with
 * setValue; the search runs on a background dispatcher and publishes with postValue.
 */
package com.peltalio.browser.model.url_manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.peltalio.browser.db.BooksBean;
import com.peltalio.browser.db.BooksDao;
import com.peltalio.browser.db.HomeRoomDB;

import evlenia.BackgroundScheduler;
import io.reactivex.Completable;
import kotlin.coroutines.Continuation;
import evlenia.CoroutineBuilders;
import evlenia.CoroutineImpl;
import kotlinx.coroutines.CoroutineScope;
import evlenia.CoroutineSingletons;
import evlenia.Dispatchers;
import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import evlenia.Lambda;
import evlenia.Lazy;
import evlenia.LazyKt;
import evlenia.MainScheduler;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.ResultKt;
import evlenia.StringDecoder;
import evlenia.StringUtils2;
import kotlin.Unit;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BookmarksViewModel extends ViewModel {
    /**
     * The same list objects go to LiveData on every update and out through the getters, so
     * observers and callers hold references that later loads, searches and deletes mutate.
     */
    @NotNull
    private final List<BooksBean> allList = new ArrayList();
    @NotNull
    private final List<BooksBean> searchList = new ArrayList();
    @NotNull
    private MutableLiveData<List<BooksBean>> allDataLiveData = new MutableLiveData();
    @NotNull
    private MutableLiveData<List<BooksBean>> searchDataLiveData = new MutableLiveData();

    /**
     * Built on first use through getMBookmarkDao, so the database is not touched until a load or
     * delete runs.
     */
    @NotNull
    private final Lazy mBookmarkDao$delegate = LazyKt.lazy(() -> HomeRoomDB.getInstance().bookmarkDao());

    private final BooksDao getMBookmarkDao() {
        Object dao = this.mBookmarkDao$delegate.getValue();
        return (BooksDao) dao;
    }

    /**
     * Emptying searchList also sends later deletes down the allDataLiveData branch, since
     * deleteBookmark picks its branch by searchList size.
     */
    public final void clearSearchData() {
        this.searchList.clear();
        this.searchDataLiveData.setValue(this.searchList);
    }

    public final void deleteBookmark(@NotNull BooksBean bookmarkEntity) {
        String pageUrl = bookmarkEntity.pageUrl;
        // The table is filtered by pageUrl, but the in-memory lists drop the bean through
        // List.remove, which matches by BooksBean equals.
        Completable completable = this.getMBookmarkDao().deleteBookmark(pageUrl).subscribeOn(BackgroundScheduler.io()).observeOn(MainScheduler.mainThread());
        // Runs on the main thread after a successful delete; during a search the bean leaves both
        // lists but only searchDataLiveData is notified, otherwise only allList and
        // allDataLiveData change.
        Action finallyAction = () -> {
            if (BookmarksViewModel.this.searchList.size() > 0) {
                BookmarksViewModel.this.allList.remove(bookmarkEntity);
                BookmarksViewModel.this.searchList.remove(bookmarkEntity);
                BookmarksViewModel.this.searchDataLiveData.setValue(BookmarksViewModel.this.searchList);
            } else {
                BookmarksViewModel.this.allList.remove(bookmarkEntity);
                BookmarksViewModel.this.allDataLiveData.setValue(BookmarksViewModel.this.allList);
            }
        };
        // Delete errors are ignored
        Consumer<Throwable> errorConsumer = throwable -> {
        };
        completable.subscribe(finallyAction, errorConsumer);
    }

    /**
     * Success clears and refills allList, failure just clears it; either way allDataLiveData
     * receives allList on the main thread, so observers see an empty list after an error.
     */
    public final void loadAllBookmarkData() {
        final class AllBookmarksLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                this.invoke((List) value);
                return Unit.INSTANCE;
            }

            public final void invoke(List list) {
                BookmarksViewModel.this.getAllList().clear();
                if (!list.isEmpty()) {
                    BookmarksViewModel.this.getAllList().addAll((Collection) list);
                }

                BookmarksViewModel.this.getAllDataLiveData().setValue(BookmarksViewModel.this.getAllList());
            }

            AllBookmarksLoaded() {
                super(1);
            }
        }

        class AllBookmarksLoadFailed extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                this.invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                BookmarksViewModel.this.getAllList().clear();
                BookmarksViewModel.this.getAllDataLiveData().setValue(BookmarksViewModel.this.getAllList());
            }

            AllBookmarksLoadFailed() {
                super(1);
            }
        }

        // The named Lambda classes are adapted to RxJava callbacks here; their typed invoke does
        // the work, the Object overload only casts and returns Unit.
        AllBookmarksLoaded successHandler = new AllBookmarksLoaded();
        Consumer<List<BooksBean>> successConsumer = (v) -> successHandler.invoke(v);

        AllBookmarksLoadFailed errorHandler = new AllBookmarksLoadFailed();
        this.getMBookmarkDao().getAllBookmark().subscribeOn(BackgroundScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(successConsumer, v -> errorHandler.invoke(v));
    }

    /**
     * Each call launches a new coroutine in viewModelScope on the background dispatcher, so it
     * ends when the ViewModel is cleared and needs a prior load to find anything.
     */
    public final void searchBookmarkData(@NotNull String key) {
        class SearchBookmarkData extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;

            @Nullable
            public final Object invokeSuspend(@NotNull Object $result) {
                CoroutineSingletons.getCoroutineSuspended();
                // The block never suspends, so only label 0 occurs; any other label throws
                // IllegalStateException with a decoded message.
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        BookmarksViewModel.this.getSearchList().clear();
                        Iterable allList = BookmarksViewModel.this.getAllList();

                        for (Object element : allList) {
                            BooksBean bean = (BooksBean) element;
                            // A bean matches when StringUtils2.contains finds key in its pageTitle
                            // or pageUrl; a title match skips the URL check, so each bean is added
                            // at most once.
                            if (StringUtils2.contains(bean.pageTitle, key, false, 2, null) ||
                                    StringUtils2.contains(bean.pageUrl, key, false, 2, null)) {
                                BookmarksViewModel.this.getSearchList().add(bean);
                            }
                        }

                        // postValue is required because this runs off the main thread, where
                        // setValue throws.
                        BookmarksViewModel.this.getSearchDataLiveData().postValue(BookmarksViewModel.this.getSearchList());
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @NotNull
            public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
                return (Continuation) new SearchBookmarkData(key, completion);
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((SearchBookmarkData) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            SearchBookmarkData(String $key, Continuation $completion) {
                super(2, $completion);
            }
        }

        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.background(), null, new SearchBookmarkData(key, null), 2, null);
    }

    @NotNull
    public final MutableLiveData<List<BooksBean>> getAllDataLiveData() {
        return this.allDataLiveData;
    }

    public final void setAllDataLiveData(@NotNull MutableLiveData<List<BooksBean>> allDataLiveData) {
        this.allDataLiveData = allDataLiveData;
    }

    @NotNull
    public final MutableLiveData<List<BooksBean>> getSearchDataLiveData() {
        return this.searchDataLiveData;
    }

    public final void setSearchDataLiveData(@NotNull MutableLiveData<List<BooksBean>> searchDataLiveData) {
        this.searchDataLiveData = searchDataLiveData;
    }

    @NotNull
    public final List<BooksBean> getAllList() {
        return this.allList;
    }

    @NotNull
    public final List<BooksBean> getSearchList() {
        return this.searchList;
    }
}
