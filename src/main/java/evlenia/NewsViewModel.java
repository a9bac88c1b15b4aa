/*
 * Loads news pages and exposes them with a load state through LiveData. loadNews sends a request,
 * and its callback launches FetchContinuation in the view model scope. FetchContinuation shuffles
 * the list on the default dispatcher and applies it on the main dispatcher through the static
 * accessors. The load state changes only for page 1: ERROR when offline, LOADING before the
 * request, then SUCCESS or EMPTY. buildNewsItems separately turns media entries into news items
 * stamped with a random time.
 */
package evlenia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.component.news.model.NewsItemBean;
import com.component.news.model.NewsRequestPlacements;
import com.component.news.model.Thumbnail;
import com.manage.file.db.bean.MediaNotifyItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NewsViewModel extends ViewModel {
    @NeverNull
    public final String sourceTag = cc.rrwsrrtt(new byte[]{}, new byte[]{});
    /**
     * Receives the list for every page, a null list included; it is exposed read-only through
     * getNews.
     */
    @NeverNull
    public final MutableLiveData<List<NewsItemBean>> newsLiveData = new MutableLiveData<>();
    /**
     * This is set only for page 1 loads.
     */
    @NeverNull
    public MutableLiveData<NewsLoadState> newsState = new MutableLiveData<>();

    public final void loadNews(int pageNum, @MaybeNull NewsRequestPlacements[] placements) {
        // Without network only a first-page load stops with ERROR; other pages still send the
        // request.
        if (!NetworkUtils.isNetworkAvailable(com.blankj.utilcode.util.Utils.getApp()) && pageNum == 1) {
            newsState.setValue(NewsLoadState.ERROR);
            return;
        }
        if (pageNum == 1) {
            newsState.setValue(NewsLoadState.LOADING);
        }
        // Receives the fetched news and handles it in a coroutine of the view model's scope.
        final class NewsCallback extends ArityLambda implements Callback2 {
            /**
             * The page is carried through the continuation chain so that only page 1 updates the
             * load state.
             */
            public final int $pageNum;

            @Override
            public Object invoke(Object first, Object second) {
                // The untyped call is forwarded with casts to the typed overload below, which
                // ignores the tag.
                invoke((String) first, (List) second);
                return UnitValue.INSTANCE;
            }

            public final void invoke(@NeverNull String tag, @MaybeNull List<NewsItemBean> list) {
                // The view model scope cancels this work when the view model is cleared. The list
                // is passed on even if it is null.
                CoroutineBuilders.launchDefault(ViewModelKt.getViewModelScope(NewsViewModel.this), null, null,
                        new FetchContinuation(NewsViewModel.this, list, $pageNum, null), 3, null);
            }

            public NewsCallback(int page) {
                super(2);
                $pageNum = page;
            }
        }
        // A null placements array is replaced by one default placement, so the request always
        // carries at least one.
        NewsManager.INSTANCE.requestNews(pageNum, placements == null ? new NewsRequestPlacements[]{new NewsRequestPlacements()} : placements,
                new NewsCallback(pageNum));
    }

    /**
     * A non-null cover becomes a single Thumbnail with empty other fields; a null cover gives an
     * empty list.
     */
    public final List<Thumbnail> map(String cover) {
        ArrayList<Thumbnail> thumbnails = new ArrayList<>();
        if (cover != null) {
            thumbnails.add(new Thumbnail(cover, "", ""));
        }
        return thumbnails;
    }

    // Today's date combined with a random time of day.
    public final String generateTime() {
        kotlin.random.Random random = kotlin.random.Random.Default;
        int hour = random.nextInt(0, 23);
        // Each part is padded to two digits: 7 becomes 07 and 12 stays 12.
        String hourText = hour > 9 ? String.valueOf(hour) : "0" + hour;
        int minute = random.nextInt(0, 59);
        String minuteText = minute > 9 ? String.valueOf(minute) : "0" + minute;
        int second = random.nextInt(0, 59);
        String secondText = second > 9 ? String.valueOf(second) : "0" + second;
        String time = "";
        try {
            Date date = new Date();
            // Only the date comes from the formatter; the clock part is the random values above,
            // not the current time.
            time = new SimpleDateFormat(cc.rrwsrrtt(new byte[]{}, new byte[]{}), Locale.US).format(date) + " " + hourText + ":" + minuteText + ":" + secondText
                    + cc.rrwsrrtt(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            // a failed format leaves the time empty
        }
        return time;
    }

    /**
     * Builds at most three items, from the media entries at positions 4, 5 and 6. Positions past
     * the end are skipped, so six entries give two items and four or fewer give none.
     */
    @NeverNull
    public final ArrayList<NewsItemBean> buildNewsItems(@NeverNull List<? extends MediaNotifyItemBean> list) {
        ArrayList<NewsItemBean> items = new ArrayList<>();
        if (!list.isEmpty()) {
            // getOrNull returns null for an index past the end instead of throwing.
            MediaNotifyItemBean bean = kotlin.collections.CollectionsKt.getOrNull(list, 4);
            if (bean != null) {
                String time = generateTime();
                String name = bean.getName();
                String description = bean.getDescription();
                String url = bean.getUrl();
                List<Thumbnail> thumbnails = map(bean.getCover());
                String durationText = bean.getDurationText();
                // Each item gets its own random time; the fields given as null are passed as null.
                items.add(new NewsItemBean(null, time, name, description, null, url,
                        cc.rrwsrrtt(new byte[]{}, new byte[]{}), null,
                        thumbnails, null, durationText, 0));
            }
            MediaNotifyItemBean bean1 = kotlin.collections.CollectionsKt.getOrNull(list, 5);
            if (bean1 != null) {
                String time = generateTime();
                String name = bean1.getName();
                String description = bean1.getDescription();
                String url = bean1.getUrl();
                List<Thumbnail> thumbnails = map(bean1.getCover());
                String durationText = bean1.getDurationText();
                items.add(new NewsItemBean(null, time, name, description, null, url,
                        cc.rrwsrrtt(new byte[]{}, new byte[]{}), null,
                        thumbnails, null, durationText, 0));
            }
            MediaNotifyItemBean bean2 = kotlin.collections.CollectionsKt.getOrNull(list, 6);
            if (bean2 != null) {
                String time = generateTime();
                String name = bean2.getName();
                String description = bean2.getDescription();
                String url = bean2.getUrl();
                List<Thumbnail> thumbnails = map(bean2.getCover());
                String durationText = bean2.getDurationText();
                items.add(new NewsItemBean(null, time, name, description, null, url,
                        cc.rrwsrrtt(new byte[]{}, new byte[]{}), null,
                        thumbnails, null, durationText, 0));
            }
        }
        return items;
    }

    public static final String accessSourceTag(NewsViewModel viewModel) {
        return viewModel.sourceTag;
    }

    /**
     * ApplyResultContinuation uses this to post the list; it is returned raw-typed.
     */
    public static final MutableLiveData accessNewsLiveData(NewsViewModel viewModel) {
        return viewModel.newsLiveData;
    }

    // Default-argument variant: bit 2 of the mask drops the placements.
    public static void loadNewsDefault(NewsViewModel viewModel, int pageNum, NewsRequestPlacements[] placements, int mask, Object marker) {
        // Other mask bits and the marker are ignored.
        viewModel.loadNews(pageNum, (mask & 2) != 0 ? null : placements);
    }

    /**
     * ApplyResultContinuation uses this to set SUCCESS or EMPTY for page 1.
     */
    public static final MutableLiveData accessNewsState(NewsViewModel viewModel) {
        return viewModel.newsState;
    }

    /**
     * The state is returned as mutable, so callers can also set it.
     */
    @NeverNull
    public final MutableLiveData<NewsLoadState> getLoadStateLiveData() {
        return newsState;
    }

    @NeverNull
    public final LiveData<List<NewsItemBean>> getNews() {
        return newsLiveData;
    }
}
