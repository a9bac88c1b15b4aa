/*
 * Shows one news channel as a scrolling list, loading pages through NewsViewModel and inserting ad
 * placeholders and daily-news media cards into the adapter. Companion.newInstance puts the channel
 * and tab position into the arguments. onViewCreated gets the two view models, schedules the first
 * refresh one second later and then sets up the loading view, the refresh layout, the RecyclerView
 * and two LiveData observers. Every load goes through loadNews, which records loadMode so the news
 * observer knows whether to replace or append the list it receives and how to move pageIndex. A
 * draw listener inserts ads until the first one is placed, and after that ads are inserted
 * whenever scrolling stops.
 */
package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.component.news.model.NewsItemBean;
import com.component.news.model.NewsRequestPlacements;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.peltalio.browser.view.NewsLoadingView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import renvavik.BrowserActivity;
import renvavik.NewsDetailActivity;

public final class HomeNewsFragment extends Fragment {

    @NonNull
    public static final String TAB_POSITION_KEY = "tab_position";

    @NonNull
    public static final String TAB_CHANNEL_KEY = "tab_channel";

    /**
     * These mode values also act as page numbers: REFRESH_MODE (1) is the first page in loadNews
     * and the page index set after a non-empty refresh.
     */
    public static final int REFRESH_MODE = 1;
    public static final int LOAD_MORE_MODE = 2;

    @NonNull
    public static final Companion COMPANION = new Companion(null);

    public int initialTabPosition = -1;

    @Nullable
    public String channel = null;

    /**
     * Zero until the first loadNews call, and then the mode of the latest request; the observers
     * read it when results arrive, not when the request is made.
     */
    public int loadMode = 0;

    /**
     * The last page that returned items; it stays unchanged when a page comes back empty, so the
     * next load-more asks for the same page again.
     */
    public int pageIndex = 0;

    /**
     * Set when the user starts dragging and cleared when scrolling stops, after it has been passed
     * to reportExposure.
     */
    public boolean scrolling = false;

    /**
     * Once set, the show event is not logged again for this fragment instance, because nothing
     * shown resets it.
     */
    public boolean exposureReported = false;

    /**
     * Minus one means no ad has been inserted yet; this value also decides whether onResume
     * attaches the draw listener and whether that listener does anything.
     */
    public int lastAdPosition = -1;

    /**
     * The smallest gap in adapter positions between a newly inserted ad and the previous one.
     */
    public int adInterval = 4;

    @Nullable
    public HomeNewsBinding binding = null;

    @Nullable
    public NewsViewModel newsViewModel = null;

    @Nullable
    public DailyNewsViewModel dailyNewsViewModel = null;

    @Nullable
    public RocketNewsFragmentAdapter adapter = null;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = this.getArguments();
        // The argument keys are the literal values of TAB_POSITION_KEY and TAB_CHANNEL_KEY, the
        // same keys Companion.newInstance writes.
        this.initialTabPosition = args != null ? args.getInt("tab_position") : -1;
        Bundle args1 = this.getArguments();
        this.channel = args1 != null ? args1.getString("tab_channel") : null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle donotkill) {
        // Inflates with the fragment's own inflater rather than the one passed in, and keeps the
        // binding until onDestroyView sets it to null.
        HomeNewsBinding viewBinding = HomeNewsBinding.inflate(this.getLayoutInflater());
        this.binding = viewBinding;
        return this.binding != null ? viewBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle donotkill) {
        super.onViewCreated(view, donotkill);
        // Both view models are scoped to this fragment, so they outlive view recreation but not
        // the fragment itself.
        this.newsViewModel = new ViewModelProvider(this).get(NewsViewModel.class);
        this.dailyNewsViewModel = new ViewModelProvider(this).get(DailyNewsViewModel.class);
        // The first load is scheduled before initView runs, but because it is delayed, the
        // LiveData observers that initView registers are already in place when the request is
        // made.
        this.postInitialLoad();
        this.initView();
    }

    /**
     * Runs a refresh for page 1 one second after the call, through the root view's message queue;
     * if there is no binding or root, no first load is scheduled.
     */
    public final void postInitialLoad() {
        HomeNewsBinding viewBinding = this.binding;
        Function0<Unit> loadAction = new Function0<Unit>(){

            @Override
            public final Unit invoke() {
                HomeNewsFragment.this.loadNews(REFRESH_MODE, false);
                return Unit.INSTANCE;
            }
        };

        if (viewBinding != null)
        {
            ViewGroup root = viewBinding.getRoot();
            if (root != null)
            {
                root.postDelayed(new Runnable(){
                    @Override
                    public final void run() {
                        loadAction.invoke();
                    }
                }, 1000L);
            }
        }
    }

    public final void initView() {
        // Reads the ad spacing from config with a default of 4 and raises anything at or below 4
        // to 4, so a configured 2 becomes 4 while 6 stays 6.
        adInterval = AppConfig.getInstance().getInt2("tb_news_ad_display_interval", 4);
        if (adInterval <= 4) {
            adInterval = 4;
        }
        HomeNewsBinding viewBinding = this.binding;
        NewsLoadingView loadingView;
        if (viewBinding != null)
            loadingView = viewBinding.loadingView;
        else
            loadingView = null;
        if (loadingView != null)
            loadingView.setRetryListener(new NewsLoadingView.RetryListener() {
                @Override
                public void onRetry() {
                    HomeNewsBinding currentBinding = binding;
                    if (currentBinding != null)
                    {
                        NewsLoadingView retryView = currentBinding.loadingView;
                        if (retryView != null)
                        {
                            retryView.setContentVisible(true);
                        }
                    }
                    loadNews(REFRESH_MODE, false);
                }
            });
        // A click uses the adapter position to look up the item in onItemClick.
        RocketNewsFragmentAdapter newsAdapter = new RocketNewsFragmentAdapter();
        newsAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(@NonNull View view, int position) {
                HomeNewsFragment.this.onItemClick(position);
            }
        });
        adapter = newsAdapter;

        HomeNewsBinding refreshBinding = this.binding;
        SmartRefreshLayout refreshLayout;
        if (refreshBinding != null) {
            refreshLayout = refreshBinding.refreshLayout;
        } else
            refreshLayout = null;
        // Pull-to-refresh is switched off and load-more is switched on; the refresh listener still
        // routes to a page-1 refresh if refresh is enabled elsewhere.
        if (refreshLayout != null) {
            HomeNewsBinding enableRefreshBinding = this.binding;
            if (enableRefreshBinding != null) {
                SmartRefreshLayout layout = enableRefreshBinding.refreshLayout;
                if (layout != null)
                    layout.setEnableRefresh(false);
            }
            HomeNewsBinding enableLoadMoreBinding = this.binding;
            if (enableLoadMoreBinding != null)
            {
                SmartRefreshLayout layout = enableLoadMoreBinding.refreshLayout;
                if (layout != null)
                    layout.setEnableLoadMore(true);
            }
            refreshLayout.setOnRefreshListener(layout -> {
                loadNews(REFRESH_MODE, false);
            });

            // Load-more passes append true, so loadNews asks for pageIndex + 1.
            refreshLayout.setOnLoadMoreListener(layout -> {
                loadNews(LOAD_MORE_MODE, true);
            });
        }
        HomeNewsBinding listBinding = binding;
        if (listBinding != null)
        {
            RecyclerView recyclerView = listBinding.recyclerView;
            if (recyclerView != null)
            {
                // With the item animator removed, the ad and media-card inserts and the appended
                // pages show up without RecyclerView change animations.
                recyclerView.setItemViewCacheSize(15);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(adapter);
                recyclerView.setItemAnimator(null);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                        super.onScrollStateChanged(rv, newState);
                        // Each time scrolling stops, the visible range is checked for an ad slot
                        // before the exposure report runs.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE)
                        {
                            insertAds(rv);
                        }
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                            {
                                scrolling = true;
                            }
                        } else {
                            // The exposure event is only logged while the fragment is at least
                            // RESUMED, so idle scroll states that arrive while it is paused are
                            // not counted.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                            {
                                reportExposure(scrolling);
                            }
                            scrolling = false;
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                        super.onScrolled(rv, dx, dy);
                    }
                });
            }
        }
        NewsViewModel listViewModel = newsViewModel;

        if (listViewModel != null)
        {
            LiveData newsLiveData = listViewModel.getNews();
            if (newsLiveData != null)
            {
                LifecycleOwner newsOwner = getViewLifecycleOwner();

                // Kotlin-style lambda wrapped in a FunctionObserver; the untyped invoke(Object)
                // overload is the one LiveData reaches through Function1, and it casts the value
                // to a List.
                class NewsListObserver extends Lambda implements Function1 {
                    public final void invoke(@Nullable final List list) {
                        // The list update is posted to the UI thread through the activity; if the
                        // fragment is detached at delivery time, the update is dropped.
                        Activity activity = getActivity();
                        if (activity != null)
                        {
                            Runnable r = new Runnable() {
                                @Override
                                public final void run() {
                                    // Which branch runs depends on the mode of the most recent
                                    // loadNews call, so a result that arrives after a newer
                                    // request of another mode is handled under the newer mode.
                                    int mode = loadMode;

                                    BaseListAdapter listAdapter;
                                    switch (mode)
                                    {
                                        case REFRESH_MODE:
                                            if (list != null && !list.isEmpty())
                                            {
                                                // After a non-empty refresh pageIndex becomes 1; a
                                                // following load-more then requests page 2 and, if
                                                // that page is non-empty, raises pageIndex to 2.
                                                pageIndex = REFRESH_MODE;
                                            }

                                            // A refresh replaces the whole adapter contents, even
                                            // with an empty list; only a null list leaves the old
                                            // items in place.
                                            if (list != null)
                                            {
                                                listAdapter = adapter;
                                                if (listAdapter != null)
                                                {
                                                    listAdapter.setItems(list);
                                                }
                                            }
                                            // Media cards go in after the replacement, because
                                            // setItems would otherwise discard them.
                                            insertMediaCards();
                                            break;
                                        case LOAD_MORE_MODE:
                                            if (list != null && !list.isEmpty())
                                            {
                                                ++pageIndex;
                                            }

                                            if (list != null)
                                            {
                                                listAdapter = adapter;
                                                if (listAdapter != null)
                                                {
                                                    listAdapter.appendItems(list);
                                                }
                                            }
                                            break;
                                    }
                                    // Both finish calls run whatever the mode, so whichever
                                    // indicator the refresh layout is showing gets stopped.
                                    HomeNewsBinding finishBinding = binding;
                                    SmartRefreshLayout layout;
                                    if (finishBinding != null)
                                    {
                                        layout = finishBinding.refreshLayout;
                                        if (layout != null)
                                            layout.finishRefresh();
                                    }
                                    finishBinding = binding;
                                    if (finishBinding != null)
                                    {
                                        layout = finishBinding.refreshLayout;
                                        if (layout != null)
                                            layout.finishLoadMore();
                                    }
                                }
                            };
                            activity.runOnUiThread(r);
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        this.invoke((List) p1);
                        return Unit.INSTANCE;
                    }

                    NewsListObserver() {
                        super(1);
                    }
                }

                NewsListObserver newsListObserver = new NewsListObserver();
                // The observer is tied to the view lifecycle owner, so it is removed when the view
                // is destroyed and registered again when onViewCreated runs on a recreated view.
                newsLiveData.observe(newsOwner, new FunctionObserver(newsListObserver));
            }
        }

        NewsViewModel stateViewModel = newsViewModel;

        if (stateViewModel != null)
        {
            LiveData stateLiveData = stateViewModel.getLoadStateLiveData();
            if (stateLiveData != null)
            {
                LifecycleOwner stateOwner = getViewLifecycleOwner();

                // Maps each NewsLoadState to a fixed set of NewsLoadingView calls, again posted to
                // the UI thread through the activity.
                class LoadStateObserver extends Lambda implements Function1 {
                    public final void invoke(final NewsLoadState state) {
                        Activity activity = getActivity();
                        if (activity != null)
                        {
                            Runnable r = new Runnable() {
                                @Override
                                public final void run() {
                                    // A null state is ignored, and the switch below is never
                                    // reached with null.
                                    if (state == null) {
                                        return;
                                    }
                                    switch (state) {
                                        case LOADING:
                                            HomeNewsBinding stateBinding = binding;
                                            if (stateBinding != null)
                                            {
                                                NewsLoadingView loading = stateBinding.loadingView;
                                                if (loading != null)
                                                    loading.setProgressVisible(false);
                                            }
                                            break;
                                        case EMPTY:
                                            stateBinding = binding;
                                            if (stateBinding != null)
                                            {
                                                NewsLoadingView loading = stateBinding.loadingView;
                                                if (loading != null)
                                                    loading.setDateEmptyVisible(false);
                                            }
                                            stateBinding = binding;
                                            if (stateBinding != null)
                                            {
                                                NewsLoadingView loading = stateBinding.loadingView;
                                                if (loading != null)
                                                    loading.setProgressVisible(true);
                                            }
                                            break;
                                        case ERROR:
                                            stateBinding = binding;
                                            if (stateBinding != null)
                                            {
                                                NewsLoadingView loading;
                                                loading = stateBinding.loadingView;

                                                if (loading != null)
                                                    loading.setContentVisible(false);
                                            }

                                            stateBinding = binding;
                                            if (stateBinding != null)
                                            {
                                                NewsLoadingView loading = stateBinding.loadingView;
                                                if (loading != null)
                                                    loading.setProgressVisible(true);
                                            }
                                            break;
                                        // SUCCESS and END share one branch that passes true to all
                                        // three loading-view setters.
                                        case SUCCESS:
                                        case END:
                                            stateBinding = binding;
                                            if (stateBinding != null)
                                            {
                                                NewsLoadingView loading;
                                                loading = stateBinding.loadingView;

                                                if (loading != null)
                                                {
                                                    loading.setContentVisible(true);
                                                    loading.setProgressVisible(true);
                                                    loading.setDateEmptyVisible(true);
                                                }
                                            }
                                            break;
                                    }
                                }
                            };
                            activity.runOnUiThread(r);


                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        this.invoke((NewsLoadState) p1);
                        return Unit.INSTANCE;
                    }

                    LoadStateObserver() {
                        super(1);
                    }
                }

                LoadStateObserver loadStateObserver = new LoadStateObserver();
                stateLiveData.observe(stateOwner, new FunctionObserver(loadStateObserver));
            }
        }
    }

    /**
     * The request always uses the stored channel as the single placement name; if there is no view
     * model the mode is still recorded but nothing is requested.
     */
    public final void loadNews(final int mode, boolean append) {
        this.loadMode = mode;
        if (null != newsViewModel)
        {
            // Append requests the page after pageIndex, for example pageIndex 3 gives page 4;
            // otherwise page 1 is requested.
            int page = append ? pageIndex + REFRESH_MODE : REFRESH_MODE;
            NewsRequestPlacements placements = new NewsRequestPlacements();
            // String.valueOf turns a missing channel into the text "null" rather than failing.
            placements.setName(String.valueOf(channel));
            newsViewModel.loadNews(page, new NewsRequestPlacements[]{placements});
        }
    }

    /**
     * Positions with no adapter or no item do nothing and are not logged; otherwise the click
     * event is logged before navigation.
     */
    public final void onItemClick(int position) {
        BaseListAdapter listAdapter = adapter;
        NewsItemBean item = null;
        if (listAdapter != null)
            item = (NewsItemBean) listAdapter.getItem(position);
        if (item != null)
        {
            EventLogger.logEvent("tab_newscard_click");
            FragmentActivity activity = getActivity();
            if (activity != null)
            {
                // Daily-news items open NewsDetailActivity with their URL and the source "news"
                // and are skipped if the URL is null; every other item goes through openNewsPage.
                if (item.isTypeDailyNews())
                {
                    String url = item.getUrl();
                    if (url != null)
                        NewsDetailActivity.Companion.start(activity, url, "news");
                } else
                    openNewsPage(activity, item);
            }
        }
    }

    public final void openNewsPage(FragmentActivity activity, NewsItemBean item)
    {
        // The activity configured as fallbackClass is used when present, otherwise
        // BrowserActivity; the extras below carry the item's URL and type.
        Intent intent = AppConfig.getInstance().fallbackClass == null
                ? new Intent(activity, BrowserActivity.class)
                : new Intent(activity, AppConfig.getInstance().fallbackClass);

        intent.putExtra("KEY_IS_NEWS_OPEN_CHROME_PAGE", true);
        intent.putExtra("KEY_IS_NEWS_FROM_RECOMMEND", true);
        intent.putExtra("KEY_CHROME_PAGE_URL", item.getUrl());
        intent.putExtra("KEY_NEWS_FLAG", item.getType());
        // Setting the package limits the intent to components inside this app.
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    /**
     * Prepends cards built from the daily-news view model's latest media items to the news list,
     * but only when the list has items and its first item is not already a daily-news item.
     */
    public final void insertMediaCards() {
        BaseListAdapter countAdapter = adapter;
        int count = countAdapter != null ? countAdapter.getItemCount() : 0;
        if (count <= 0) {
            return;
        }

        BaseListAdapter firstAdapter = adapter;
        NewsItemBean item = firstAdapter != null ? (NewsItemBean) firstAdapter.getItem(0) : null;
        boolean isDailyNews;
        if (item != null)
        {
            isDailyNews = item.isTypeDailyNews();
        } else
        {
            isDailyNews = false;
        }

        if (true == isDailyNews) {
            return;
        }

        DailyNewsViewModel dailyViewModel = dailyNewsViewModel;
        if (dailyViewModel != null)
        {
            LiveData<List<MediaNotifyItemBean>> mediaLiveData = dailyViewModel.getLatest();
            if (mediaLiveData != null)
            {
                // Only the value LiveData already holds is read; if the latest media has not been
                // delivered yet, no cards are inserted for this refresh.
                List<MediaNotifyItemBean> mediaItems = mediaLiveData.getValue();
                if (mediaItems != null)
                {
                    NewsViewModel listViewModel = newsViewModel;
                    if (listViewModel != null)
                    {
                        ArrayList<NewsItemBean> newsItems = listViewModel.buildNewsItems(mediaItems);
                        if (newsItems != null) {
                            BaseListAdapter insertAdapter = adapter;

                            if (insertAdapter != null) {
                                // The cards go in at position 0 in the order buildNewsItems
                                // returns them.
                                if (!newsItems.isEmpty()) {
                                    insertAdapter.insertItems(0, newsItems);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts ad placeholder items into the visible part of the list, but only when the list is
     * shown on screen and no ad is already in the visible range.
     */
    public final void insertAds(RecyclerView recyclerView) {
        if (null != recyclerView)
        {
            if (recyclerView.getVisibility() == View.VISIBLE)
            {
                if (recyclerView.isShown())
                {
                    Rect rect = new Rect();
                    if (recyclerView.getGlobalVisibleRect(rect))
                    {
                        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                        int start;
                        int end;
                        boolean hasAdItem = false;
                        // Other layout managers fall back to checking only position 0.
                        if (lm instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager)lm;
                            start = linearManager.findFirstVisibleItemPosition();
                            end = linearManager.findLastVisibleItemPosition();
                        } else {
                            start = end = 0;
                        }
                        // View type 2 marks an ad item.
                        int position = start;
                        // First pass: look for an existing ad anywhere in the visible range and
                        // stop at the first one found.
                        if (position <= end) {
                            while(true) {
                                if (lm != null) {
                                    lm.findViewByPosition(position);
                                }
                                RocketNewsFragmentAdapter newsAdapter = adapter;
                                Integer type = newsAdapter != null ? newsAdapter.getItemViewType(position) : null;
                                if ((type != null && type == 2)) {
                                    hasAdItem = true;
                                    break;
                                }
                                if (position == end) {
                                    break;
                                }
                                ++position;
                            }
                        }
                        // Second pass: walk the visible positions and insert an ad wherever the
                        // gap since lastAdPosition is large enough, or at the very top when no ad
                        // has been placed yet.
                        if (!hasAdItem) {
                            position = start;
                            if (position <= end) {
                                while(true) {
                                    RocketNewsFragmentAdapter newsAdapter = adapter;

                                    Integer type = newsAdapter != null ? newsAdapter.getItemViewType(position) : null;
                                    // With adInterval 4 and lastAdPosition -1, position 0
                                    // qualifies through the first condition and an ad goes in at
                                    // index 1; if the first visible position is 3, then 3 - (-1) =
                                    // 4 also qualifies and the ad goes in at index 4.
                                    if (!(type != null && type == 2)
                                            && ((position == 0 && lastAdPosition == -1) || position - lastAdPosition >= adInterval)) {
                                        // The ad is placed after the current position, and
                                        // lastAdPosition records the index where it was inserted,
                                        // not the position that was checked.
                                        lastAdPosition = position + 1;
                                        BaseListAdapter itemAdapter = adapter;
                                        NewsItemBean adItem = null;
                                        if (itemAdapter != null)
                                        {
                                            adItem = new NewsItemBean(null, null, null, null, null, null, null, null, null, null, null, Integer.valueOf(2));
                                            itemAdapter.insertItem(lastAdPosition, adItem);
                                        }

                                        // An ad image is preloaded each time a placeholder is
                                        // added.
                                        ImageLoadHelper.getInstance().preload(new NativeConfig().trbews());
                                    }
                                    if (position == end) {
                                        break;
                                    }
                                    ++position;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the show event once, when the adapter has items, sending whether the latest load was a
     * load-more and the current pageIndex as strings.
     */
    public final void reportExposure(boolean retryOnlyUntilLoadMissFlag) {
        if (!exposureReported) {
            BaseListAdapter countAdapter = adapter;
            boolean hasItems;
            if ((countAdapter != null ? countAdapter.getItemCount() : 0) > 0) {
                hasItems = true;
            } else {
                hasItems = false;
            }

            if (hasItems) {
                StringBuilder modeBuilder = (new StringBuilder()).append("");
                String loadMoreFlag;
                if (loadMode == LOAD_MORE_MODE){
                    loadMoreFlag = "true";
                }
                else {
                    loadMoreFlag = "false";
                }

                String modeText = modeBuilder.append(loadMoreFlag).toString();
                StringBuilder pageBuilder = new StringBuilder();
                pageBuilder.append("");
                pageBuilder.append(pageIndex);
                EventLogger.logEvent("tab_newscard_show", modeText, pageBuilder.toString());
                exposureReported = true;
            }
        }
    }

    /**
     * The draw listener is only added while no ad has been placed; once lastAdPosition is set,
     * resuming does not add it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (lastAdPosition == -1) {
            HomeNewsBinding viewBinding = this.binding;
            if (viewBinding != null) {
                ViewGroup listView = viewBinding.recyclerView;
                if (listView != null) {
                    ViewTreeObserver observer = listView.getViewTreeObserver();
                    if (observer != null)
                        observer.addOnDrawListener(drawListener);
                }
            }
        }
    }

    /**
     * The listener is removed only while the tree observer is alive, because calling a dead
     * ViewTreeObserver throws.
     */
    @Override
    public void onPause() {
        super.onPause();
        HomeNewsBinding viewBinding = this.binding;
        if (viewBinding != null && viewBinding.recyclerView != null) {
            ViewTreeObserver observer = viewBinding.recyclerView.getViewTreeObserver();
            if (observer != null && observer.isAlive())
                observer.removeOnDrawListener(drawListener);
        }
    }

    @JvmStatic
    @NonNull
    public static final HomeNewsFragment newInstance(int position, @NonNull String channel) {
        return COMPANION.newInstance(position, channel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view and adapter be released; posted tasks and observers
        // that run later find null and skip their view work.
        binding = null;
        adapter = null;
    }

    /**
     * Runs on every draw of the list's view tree, so the first ad can be placed as soon as items
     * are laid out, without waiting for a scroll.
     */
    @NonNull
    public final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
        @Override
        public void onDraw() {
            // Once an ad has been placed, the listener stays attached until pause but does nothing.
            if (lastAdPosition == -1) {
                HomeNewsBinding viewBinding = binding;
                insertAds(viewBinding != null ? viewBinding.recyclerView : null);
            }
        }
    };

    /**
     * Builds fragments whose arguments carry the tab position and channel that onCreate reads
     * back.
     */
    public static final class Companion {
        @JvmStatic
        @NonNull
        public final HomeNewsFragment newInstance(int position, @NonNull String channel) {
            HomeNewsFragment instance = new HomeNewsFragment();
            Bundle args = new Bundle();
            args.putInt("tab_position", position);
            args.putString("tab_channel", channel);
            instance.setArguments(args);
            return instance;
        }

        public Companion() {
        }

        /**
         * The marker parameter is ignored; this constructor only forwards to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
