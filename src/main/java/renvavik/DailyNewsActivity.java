/*
 * Shows a paged list of news items inside a pull-to-refresh layout, with a title that appears
 * after scrolling and a debounced back button. The constructor ties the view model to a VMStore
 * that it takes from, or puts into, the shared ShareViewModelKt map. In onCreate the layout is
 * inflated, initView wires the adapter, decoration, listeners and page observer, and initData
 * starts the first refresh. Refresh calls reset on the view model and load-more calls
 * loadNextPage. Each emitted page either replaces the list, with a date header in front, or is
 * appended to it. Tapping an item opens its URL in NewsDetailActivity.
 */
package renvavik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.manage.file.db.bean.MediaNotifyItemBean;

import evlenia.BaseListAdapter;
import evlenia.DailyNewsBinding;
import evlenia.DailyNewsViewModel;
import evlenia.DefaultConstructorMarker;
import evlenia.EventLogger;
import evlenia.IntrinsicsKt;
import evlenia.JvmStatic;
import evlenia.KotlinMetadata2;
import evlenia.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import evlenia.NotNull;
import evlenia.NotifyAdapter;
import evlenia.Nullable;
import evlenia.ShareViewModelKt;
import evlenia.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import weather.common.utils.VMStore;

/**
 * DailyNewsActivity
 * 每日新闻
 */
@KotlinMetadata2("SMAP\nDailyNewsActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DailyNewsActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsActivity\n+ 2 ShareViewModel.kt\nweather/common/utils/ShareViewModelKt\n+ 3 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,185:1\n17#2,13:186\n65#3,9:199\n*S KotlinDebug\n*F\n+ 1 DailyNewsActivity.kt\ncom/peltalio/browser/ui/dailynews/DailyNewsActivity\n*L\n30#1:186,13\n121#1:199,9\n*E\n")
public final class DailyNewsActivity extends AppCompatActivity {

    @NotNull
    public static final String extraKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    @NotNull
    public static final String extraKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * binding
     */
    public DailyNewsBinding binding;

    /**
     * 新闻列表
     */
    public NotifyAdapter adapter;

    /**
     * ViewModel
     */
    @NotNull
    public final Lazy viewModel$delegate;

    public DailyNewsActivity() {

        String ownerProducerFactory = StringDecoder.decode(new byte[]{}, new byte[]{});
        VMStore vmStore;
        // The store is looked up under a fixed key, so every instance of this activity reuses the
        // same VMStore, and with it the same view model, for as long as the map holds that store.
        if (ShareViewModelKt.getStores().keySet().contains(ownerProducerFactory)) {

            Object obj = ShareViewModelKt.getStores().get(ownerProducerFactory);
            IntrinsicsKt.checkNotNullPointer(obj);
            vmStore = (VMStore) obj;
        } else {

            vmStore = new VMStore();
            // Putting the new store in the map lets later instances find it through the branch
            // above.
            ShareViewModelKt.getStores().put(ownerProducerFactory, vmStore);
        }

        vmStore.register(this);

        /**
         * viewModel
         */
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DailyNewsViewModel.class), new DailyNewsActivity$StoreProvider(vmStore), new DailyNewsActivity$FactoryProvider(null));
    }

    /**
     * InitView
     */
    public final void initView() {
        /**
         * 新闻列表
         */
        NotifyAdapter notifyAdapter1 = new NotifyAdapter();
        // An item click passes the adapter position to openNewsDetail through the static bridge
        // method.
        notifyAdapter1.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull View view, int i) {
                DailyNewsActivity.onItemClick(DailyNewsActivity.this, i);
            }
        });
        // The adapter must be stored before it is attached below and before any page arrives,
        // because the page observer reads it through getAdapter.
        this.adapter = notifyAdapter1;

        DailyNewsBinding binding = this.binding;
        DailyNewsBinding binding1 = null;
        if (binding == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding = null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        // 设置RecyclerView（适配器、间距装饰、滚动监听）
        NotifyAdapter adapter = this.adapter;
        if (adapter == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adapter = null;
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DailyNewsActivity$SpacingDecoration());
        // The scroll listener holds this activity so it can reach the title view through
        // getBinding.
        recyclerView.addOnScrollListener(new DailyNewsActivity$ScrollListener(recyclerView, this));

        DailyNewsBinding binding2 = this.binding;
        if (binding2 == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding2 = null;
        }
        SmartRefreshLayout refreshLayout = binding2.refreshLayout;
        // Refresh, load-more and auto load-more all start enabled. The page observer later turns
        // load-more off when a page comes back short.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        // Pulling up calls loadNextPage and pulling down calls reset. Neither one changes the list
        // directly; the new data arrives through the pages observer.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> onLoadMore(DailyNewsActivity.this, refreshLayout1));
        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(DailyNewsActivity.this, refreshLayout1));

        DailyNewsBinding binding3 = this.binding;
        if (binding3 == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding1 = binding3;
        }
        View backView = binding1.backView;
        // Back clicks less than 800ms apart are dropped. An accepted click finishes the activity.
        backView.setOnClickListener(new DailyNewsActivity$SingleClickListener(backView, 800L, this));
        // The observer is registered with this activity as lifecycle owner. It receives updates
        // only while the activity is at least started, and it is removed when the activity is
        // destroyed.
        LiveData pages = getViewModel().getPages();
        final class OnDataChanged extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<? extends MediaNotifyItemBean> list) {
                DailyNewsBinding binding4 = DailyNewsActivity.getBinding(DailyNewsActivity.this);
                DailyNewsBinding binding5 = null;
                if (binding4 == null) {
                    IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding4 = null;
                }
                // A full page of 25 items means more may exist, so load-more stays on. A page of
                // 24 items or a null list turns it off.
                binding4.refreshLayout.setEnableLoadMore(list != null && list.size() == 25);

                // The view model decides whether this emission is the first page. A first page
                // replaces the adapter's items, and any later page is appended.
                if (DailyNewsActivity.viewModelOf(DailyNewsActivity.this).isFirstPage()) {

                    // The copy lets the header be inserted without changing the list the view
                    // model emitted.
                    ArrayList list1 = new ArrayList<>(list);
                    if (!list.isEmpty()) {

                        NotifyAdapter adapter1 = DailyNewsActivity.getAdapter(DailyNewsActivity.this);
                        if (adapter1 == null) {
                            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adapter1 = null;
                        }

                        // A first page of 25 items becomes 26 rows: the date header at position 0,
                        // then the news items. The header's name also becomes the title text. An
                        // empty first page gets no header and clears the adapter.
                        MediaNotifyItemBean bean = adapter1.buildDateHeader();

                        list1.add(0, bean);
                        DailyNewsBinding binding6 = DailyNewsActivity.getBinding(DailyNewsActivity.this);
                        if (binding6 == null) {
                            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            binding6 = null;
                        }
                        binding6.titleView.setText(bean.getName());
                    }
                    BaseListAdapter adapter2 = DailyNewsActivity.getAdapter(DailyNewsActivity.this);
                    if (adapter2 == null) {
                        IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adapter2 = null;
                    }
                    adapter2.setItems(list1);
                } else {
                    // A later page that is null or empty leaves the shown list unchanged.
                    if (list != null && !list.isEmpty()) {
                        BaseListAdapter adapter3 = DailyNewsActivity.getAdapter(DailyNewsActivity.this);
                        if (adapter3 == null) {
                            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adapter3 = null;
                        }
                        adapter3.appendItems(list);
                    }
                }
                DailyNewsBinding binding7 = DailyNewsActivity.getBinding(DailyNewsActivity.this);
                if (binding7 == null) {
                    IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding7 = null;
                }
                // Both the refresh spinner and the load-more spinner are stopped after every
                // emission, whichever action requested it.
                binding7.refreshLayout.finishRefresh();
                DailyNewsBinding binding8 = DailyNewsActivity.getBinding(DailyNewsActivity.this);
                if (binding8 == null) {
                    IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    binding5 = binding8;
                }
                binding5.refreshLayout.finishLoadMore();
            }

            public OnDataChanged() {
                super(1);
            }
        }
        pages.observe(this, new DailyNewsActivity$ObserverWrapper(new OnDataChanged()));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Makes the status bar white with dark icons and lays the content out below it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(com.peltalio.browser.R.color.white).statusBarDarkFont(true).init();
        DailyNewsBinding newBinding = DailyNewsBinding.inflate(getLayoutInflater());
        this.binding = newBinding;
        if (newBinding == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            newBinding = null;
        }
        setContentView(newBinding.getRoot());
        // initView must run before initData, because the auto refresh started there needs the
        // refresh listener and the pages observer already in place.
        initView();
        initData();
    }

    /**
     * openNewsDetail
     */
    public final void openNewsDetail(int i) {
        BaseListAdapter adapter = this.adapter;
        if (adapter == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adapter = null;
        }
        // A null item ends the call without logging an event or opening anything.
        MediaNotifyItemBean mediaItem = (MediaNotifyItemBean) adapter.getItem(i);
        if (mediaItem == null) {
            return;
        }
        EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logs the tap, then opens the item's URL in NewsDetailActivity, with this activity as the
        // context.
        NewsDetailActivity.Companion.start(this, mediaItem.getUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * These static accessors let the listener and observer classes reach the binding, the adapter
     * and the view model. They return the raw fields, and callers check them for null.
     */
    public static final DailyNewsBinding getBinding(DailyNewsActivity activity) {
        return activity.binding;
    }

    public static final void onItemClick(DailyNewsActivity activity, int i) {
        activity.openNewsDetail(i);
    }

    public static final NotifyAdapter getAdapter(DailyNewsActivity activity) {
        return activity.adapter;
    }

    /**
     * The RefreshLayout argument is not used; a refresh only resets the view model.
     */
    public static final void onRefresh(DailyNewsActivity activity, RefreshLayout refreshLayout) {
        activity.getViewModel().reset();
    }

    @JvmStatic
    public static final void launch(@NotNull Context context, @Nullable String str) {
        Companion.launch(context, str);
    }

    public static final void onLoadMore(DailyNewsActivity activity, RefreshLayout refreshLayout) {
        activity.getViewModel().loadNextPage();
    }

    public static final DailyNewsViewModel viewModelOf(DailyNewsActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Companion
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Default-argument bridge: when bit 2 of the mask is set, str was left out and an empty
         * string is used instead.
         */
        public static void launch$default(Companion companion, Context context, String str, int i, Object obj) {
            if ((i & 2) != 0) {
                str = "";
            }
            companion.launch(context, str);
        }

        @JvmStatic
        public final void launch(@NotNull Context context, @Nullable String str) {

            Intent intent = new Intent(context, (Class<?>) DailyNewsActivity.class);
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK (268435456) is added.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            // The string argument is passed on as an intent extra and may be null.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            context.startActivity(intent);
        }
    }

    public final DailyNewsViewModel getViewModel() {
        // The first call builds the view model through StoreProvider and FactoryProvider, and
        // later calls return the same instance from the lazy.
        return (DailyNewsViewModel) this.viewModel$delegate.getValue();
    }

    public final void initData() {
        // initData only starts the first refresh; the data itself is loaded through the refresh
        // listener.
        setupRefresh();
    }

    /**
     * setupRefresh
     */
    public final void setupRefresh() {
        DailyNewsBinding binding = this.binding;
        if (binding == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding = null;
        }
        // autoRefresh shows the refresh header and fires the refresh listener, so the first page
        // is requested through onRefresh and reset.
        binding.refreshLayout.autoRefresh();
    }
}
