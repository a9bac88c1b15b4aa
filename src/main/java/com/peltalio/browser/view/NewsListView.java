/*
 * Shows a paged news feed in a RecyclerView inside a load-more layout, with media news items
 * placed at the top. On attach, setupContent wires the adapter, listeners and spacing and
 * subscribes to two view models found through the view tree. loadNews then asks for the first
 * page, and syncMedia reuses or fetches the media list. Results come back through LiveData
 * observers: loadMode, set by loadNews before each request, tells the news observer whether to
 * replace or append, and page tracks the last page applied. Clicking an item logs an event and
 * starts an activity carrying the item's URL and type.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.component.news.model.NewsItemBean;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import evlenia.AppEnvironment;
import evlenia.BaseListAdapter;
import evlenia.BrowserConfig;
import evlenia.DailyNewsViewModel;
import evlenia.DensityUtils;
import evlenia.EventLogger;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import evlenia.IntrinsicsKt;
import evlenia.JvmOverloads;
import evlenia.Lambda;
import evlenia.Lazy;
import evlenia.LazyKt;
import evlenia.NewsListBinding;
import evlenia.NewsViewModel;
import evlenia.RocketNewsFragmentAdapter;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.StringDecoder;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import renvavik.SplashActivity9;

public final class NewsListView extends FrameLayout {
    /**
     * Values stored in loadMode. The news observer checks only these two, so any other value
     * leaves the list untouched while still ending both the refresh and load-more indicators.
     */
    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD_MORE = 2;
    @NotNull
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Resolved on first read from the nearest ViewModelStoreOwner up the view tree, so the first
     * read has to happen once the view sits in a hierarchy that has one. With none found the
     * provider yields null, and every caller checks for that.
     */
    @NotNull
    public final Lazy newsViewModel;
    @NotNull
    public final Lazy dailyViewModel;
    @NotNull
    public final Lazy adapter;
    /**
     * Written by loadNews just before a request and read when the result arrives, so only the most
     * recent request's mode decides how a result is applied.
     */
    public int loadMode;
    /**
     * The last page the adapter holds. It is reset to 1 when a refresh result arrives and raised
     * by one per load-more result. With page 3, a load more requests page 4, and page becomes 4
     * only when that list comes back.
     */
    public int page = 1;
    /**
     * Set once the exposure event has been logged, and never cleared, so the event is sent at most
     * once per view instance.
     */
    public boolean exposed;
    @Nullable
    public LifecycleOwner observedOwner;

    @NotNull
    public final Lazy binding = LazyKt.lazy(new BindingFactory(getContext(), this));

    @NotNull
    public static final Companion Companion = new Companion();

    @JvmOverloads
    public NewsListView(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public NewsListView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public NewsListView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        newsViewModel = LazyKt.lazy(new NewsViewModelProvider());
        dailyViewModel = LazyKt.lazy(new MediaViewModelProvider());
        adapter = LazyKt.lazy(AdapterInitializer.INSTANCE);
        // Reading the binding inflates the layout. It was inflated without attaching, so it is
        // added here as this view's child.
        addView(getBinding().getRoot());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observers must be registered before the first request so that its result reaches the
        // adapter, and the view-tree lookups inside setupContent find an owner only once the view
        // is attached.
        setupContent();
        // Starts from page 1 and goes through the refresh branch of the news observer.
        loadNews(MODE_REFRESH, false);
        syncMedia();
    }

    public final void setupContent() {
        // Any exception during wiring is printed and not rethrown, so onAttachedToWindow still
        // goes on to the load calls.
        try {
            getAdapter().setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NotNull View view, int position) {
                    handleItemClick(position);
                }
            });
            // Pull-to-refresh is switched off, while reaching the end of the list triggers
            // requestLoadMore.
            getBinding().refreshLayout.setEnableRefresh(false);
            getBinding().refreshLayout.setEnableLoadMore(true);
            getBinding().refreshLayout.setOnRefreshListener(layout -> requestRefresh(this, layout));
            getBinding().refreshLayout.setOnLoadMoreListener(layout -> requestLoadMore(this, layout));
            getBinding().newsList.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().newsList.setAdapter(getAdapter());
            // With no item animator, list updates are drawn without change animations.
            getBinding().newsList.setItemAnimator(null);
            getBinding().newsList.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Computed once per decoration, in pixels, from 8 dp.
                public final int spacing = DensityUtils.dpToPx(8);

                @Override
                public void getItemOffsets(@NotNull Rect rect, @NotNull View child, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                    super.getItemOffsets(rect, child, parent, state);
                    final int position = parent.getChildAdapterPosition(child);
                    // Children being removed or not yet bound report NO_POSITION (-1), and their
                    // offsets are left as super set them.
                    if (position < 0) {
                        return;
                    }
                    final int itemCount = adapterOf(NewsListView.this).getItemCount();
                    // Only the first item gets top spacing and only the last gets bottom spacing.
                    // With three items, 0 gets the top gap, 1 none and 2 the bottom gap. With a
                    // single item, position 0 is also the last, but the first branch wins, so it
                    // gets only the top gap.
                    if (itemCount > 0) {
                        if (position == 0) {
                            rect.top = spacing;
                            rect.bottom = 0;
                        } else if (position == itemCount - 1) {
                            rect.top = 0;
                            rect.bottom = spacing;
                        } else {
                            rect.top = 0;
                            rect.bottom = 0;
                        }
                    }
                }
            });

            final LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
            // A null owner skips all subscriptions. The same owner seen again is skipped too, so
            // each owner is observed once.
            if (lifecycleOwner != null && lifecycleOwner != observedOwner) {
                observedOwner = lifecycleOwner;
                final NewsViewModel newsViewModel = getNewsViewModel();
                if (newsViewModel != null) {
                    final LiveData<List<NewsItemBean>> newsData = newsViewModel.getNews();
                    if (newsData != null) {
                        final class NewsObserver extends Lambda implements Function1 {
                            public NewsObserver() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object o) {
                                invoke((List) o);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(@Nullable java.util.List<com.component.news.model.NewsItemBean> list) {
                                // The load-more branch bumps page before appending, and a null
                                // list changes nothing there.
                                final int loadMode = getLoadMode(NewsListView.this);
                                if (loadMode != MODE_REFRESH) {
                                    if (loadMode == MODE_LOAD_MORE && list != null) {
                                        final NewsListView newsListView = NewsListView.this;
                                        setPage(newsListView, getPage(newsListView) + 1);
                                        adapterOf(NewsListView.this).appendItems(list);
                                    }
                                } else {
                                    // A null refresh result keeps page and items as they were, but
                                    // the exposure check and media insertion below still run.
                                    if (list != null) {
                                        setPage(NewsListView.this, 1);
                                        adapterOf(NewsListView.this).setItems(list);
                                    }
                                    // Exposure is checked after 500 ms so the new items have had a
                                    // layout pass. insertMedia then puts media items above the new
                                    // first page unless a daily news item already leads it.
                                    getBinding().newsList.postDelayed(() -> checkExposure(NewsListView.this), 500L);
                                    insertMedia(NewsListView.this);
                                }
                                // Both indicators are finished on every emission, whichever mode
                                // produced it.
                                getBinding().refreshLayout.finishRefresh();
                                getBinding().refreshLayout.finishLoadMore();
                            }
                        }
                        // ObserverWrapper adapts the function object to LiveData's Observer.
                        // Because it is bound to lifecycleOwner, it stops receiving updates when
                        // that owner is destroyed.
                        newsData.observe(lifecycleOwner, new ObserverWrapper(new NewsObserver()));
                    }
                }

                final DailyNewsViewModel dailyViewModel = getDailyViewModel();
                if (dailyViewModel != null) {
                    final LiveData<List<MediaNotifyItemBean>> mediaNews = dailyViewModel.getLatest();
                    if (mediaNews != null) {
                        final class MediaObserver extends Lambda implements Function1 {
                            public MediaObserver() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object o) {
                                invoke((List) o);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(@Nullable java.util.List<? extends com.manage.file.db.bean.MediaNotifyItemBean> list) {
                                // Every media emission, including null, is passed on, and
                                // handleMediaList drops null and empty lists.
                                acceptMediaList(NewsListView.this, list);
                            }
                        }
                        mediaNews.observe(lifecycleOwner, new ObserverWrapper(new MediaObserver()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNews(int loadMode, boolean isLoadMore) {
        this.loadMode = loadMode;
        final NewsViewModel newsViewModel = getNewsViewModel();
        if (newsViewModel != null) {
            // Requests page + 1 when loading more and page 1 otherwise, while the other arguments
            // are passed as given. The result arrives later through the news observer, not as a
            // return value.
            NewsViewModel.loadNewsDefault(newsViewModel, isLoadMore ? this.page + 1 : 1, null, 2, null);
        }
    }

    public final void syncMedia() {
        final DailyNewsViewModel dailyViewModel;
        final LiveData<List<MediaNotifyItemBean>> mediaNews;
        final java.util.List<com.manage.file.db.bean.MediaNotifyItemBean> value;
        // Reuses media already held by the view model when it is non-empty. Otherwise it asks the
        // view model to load, and the MediaObserver registered in setupContent handles the result.
        if (((dailyViewModel = getDailyViewModel()) != null) && ((mediaNews = dailyViewModel.getLatest()) != null) && (value = mediaNews.getValue()) != null && !value.isEmpty()) {
            handleMediaList(value);
        } else {
            DailyNewsViewModel dailyViewModel2 = getDailyViewModel();
            if (dailyViewModel2 != null) {
                dailyViewModel2.loadLatest();
            }
        }
    }

    public final void reloadMedia() {
        syncMedia();
    }

    /** Puts the media news at the top of the list unless a daily news item is already there. */
    public final void insertMediaNews() {
        // There is nothing to place the media above while the list is empty. The refresh observer
        // calls this again once news items arrive.
        if (adapterOf(this).getItemCount() <= 0) {
            return;
        }
        final com.component.news.model.NewsItemBean item = adapterOf(this).getItem(0);
        // A null first item is treated like a non-daily one, so media is still inserted.
        if (item == null || item.isTypeDailyNews() != true) {
            if (getDailyViewModel() != null) {
                final DailyNewsViewModel dailyViewModel = getDailyViewModel();
                IntrinsicsKt.checkNotNullPointer(dailyViewModel);
                final List<MediaNotifyItemBean> mediaList = (List) dailyViewModel.getLatest().getValue();
                if (mediaList != null && getNewsViewModel() != null) {
                    final NewsViewModel newsViewModel = getNewsViewModel();
                    IntrinsicsKt.checkNotNullPointer(newsViewModel);
                    // The news view model turns media entries into list items. An empty result
                    // inserts nothing.
                    final ArrayList<com.component.news.model.NewsItemBean> list = newsViewModel.buildNewsItems(mediaList);
                    if (!list.isEmpty()) {
                        adapterOf(this).insertItems(0, list);
                    }
                }
            }
        }
    }

    public final void handleMediaList(List<? extends MediaNotifyItemBean> list) {
        // Null and empty lists are ignored. Otherwise the list itself isn't used, because
        // insertMediaNews reads the view model's current value.
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        insertMediaNews();
    }

    /** Reports once, the first time the list is visible on screen. */
    public final void reportExposure() {
        if (exposed) {
            return;
        }
        Rect visibleRect = new Rect();
        // getGlobalVisibleRect returns true when any part of the list is on screen. If none is,
        // exposed stays false and the check after a later refresh result tries again.
        if (getBinding().newsList.getGlobalVisibleRect(visibleRect)) {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            exposed = true;
        }
    }

    public final void handleItemClick(int position) {
        final com.component.news.model.NewsItemBean item = adapterOf(this).getItem(position);
        // Positions without an item are dropped before the click is logged, so no event is sent
        // for them.
        if (item == null) {
            return;
        }
        EventLogger.logTypedEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        openNewsItem(getContext(), item);
    }

    public final void openNewsItem(Context context, com.component.news.model.NewsItemBean newsItemBean) {
        final Intent intent;
        // The target is the configured fallback activity when one is set, and SplashActivity9
        // otherwise.
        if (BrowserConfig.getInstance().fallbackClass == null) {
            intent = new Intent(context, SplashActivity9.class);
        } else {
            intent = new Intent(context, BrowserConfig.getInstance().fallbackClass);
        }
        // The target activity receives two boolean flags plus the item's URL and type as extras.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), newsItemBean.getUrl());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), newsItemBean.getType());
        // setPackage limits the intent to this app's own package.
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Static forwarders used by the listeners, observers and decoration above, taking the view
     * explicitly.
     */
    public static final void requestRefresh(NewsListView view, RefreshLayout layout) {
        view.loadNews(MODE_REFRESH, false);
    }

    public static final void insertMedia(NewsListView view) {
        view.insertMediaNews();
    }

    public static final void requestLoadMore(NewsListView view, RefreshLayout layout) {
        view.loadNews(MODE_LOAD_MORE, true);
    }

    public static final int getLoadMode(NewsListView view) {
        return view.loadMode;
    }

    public static final void setPage(NewsListView view, int page) {
        view.page = page;
    }

    public static final void checkExposure(NewsListView view) {
        view.reportExposure();
    }

    public static final int getPage(NewsListView view) {
        return view.page;
    }

    public static final RocketNewsFragmentAdapter adapterOf(NewsListView view) {
        return view.getAdapter();
    }

    public static final void acceptMediaList(NewsListView view, List<? extends MediaNotifyItemBean> list) {
        view.handleMediaList(list);
    }

    /**
     * These getters trigger the lazy initializers on first call and cast the cached value. The
     * view-model getters can return null.
     */
    public final RocketNewsFragmentAdapter getAdapter() {
        return (RocketNewsFragmentAdapter) adapter.getValue();
    }

    public final NewsViewModel getNewsViewModel() {
        return (NewsViewModel) newsViewModel.getValue();
    }

    public final DailyNewsViewModel getDailyViewModel() {
        return (DailyNewsViewModel) dailyViewModel.getValue();
    }

    @NotNull
    public final NewsListBinding getBinding() {
        return (NewsListBinding) binding.getValue();
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * One shared factory instance, but each invoke builds a new adapter, so every NewsListView's
     * lazy field gets its own adapter.
     */
    public static final class AdapterInitializer extends Lambda<RocketNewsFragmentAdapter> implements Function0<RocketNewsFragmentAdapter> {
        public static final AdapterInitializer INSTANCE = new AdapterInitializer();

        public AdapterInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final RocketNewsFragmentAdapter invoke() {
            return new RocketNewsFragmentAdapter();
        }
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same callback
     * count as the same observer, which matters because LiveData's observer lookups use equals.
     */
    public static final class ObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 callback;

        public ObserverWrapper(Function1 callback) {
            this.callback = callback;
        }

        @Override
        public final void onChanged(Object obj) {
            callback.invoke(obj);
        }

        @Override
        @NotNull
        public final Function<?> getFunctionDelegate() {
            return callback;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            boolean z;
            if (obj instanceof Observer) {
                z = obj instanceof FunctionAdapter;
            } else {
                z = false;
            }
            if (z) {
                return IntrinsicsKt.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Passes the list view as parent so that layout params are generated from it, and leaves the
     * attaching to the constructor's addView.
     */
    public static final class BindingFactory extends Lambda<NewsListBinding> implements Function0<NewsListBinding> {
        public final Context context;
        public final NewsListView listView;

        public BindingFactory(Context context, NewsListView listView) {
            super(0);
            this.context = context;
            this.listView = listView;
        }

        @Override
        @NotNull
        public final NewsListBinding invoke() {
            return NewsListBinding.inflate(LayoutInflater.from(context), listView, false);
        }
    }

    /**
     * ViewModelProvider returns the same instance for a given owner and class, so all
     * NewsListViews under one owner share one NewsViewModel and its LiveData.
     */
    final class NewsViewModelProvider extends Lambda<NewsViewModel> implements Function0<NewsViewModel> {
        NewsViewModelProvider() {
            super(0);
        }

        @Override
        @Nullable
        public final NewsViewModel invoke() {
            ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(NewsListView.this);
            return viewModelStoreOwner != null ? new ViewModelProvider(viewModelStoreOwner).get(NewsViewModel.class) : null;
        }
    }

    /**
     * Same lookup as NewsViewModelProvider, for the media view model.
     */
    final class MediaViewModelProvider extends Lambda<DailyNewsViewModel> implements Function0<DailyNewsViewModel> {
        MediaViewModelProvider() {
            super(0);
        }

        @Override
        @Nullable
        public final DailyNewsViewModel invoke() {
            ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(NewsListView.this);
            return viewModelStoreOwner != null ? new ViewModelProvider(viewModelStoreOwner).get(DailyNewsViewModel.class) : null;
        }
    }

}
