/*
 * Fetches news items from the cache and the network and picks items not yet used today. fetchNews
 * can report twice to one callback: first with "local" and the cached list, then with "net" and
 * the response list. fetchUnused first tries the cache. It goes to the network only if no unused
 * cached item was delivered. Both paths go through pickFirstUnused, which records each delivered
 * aid in a per-day list stored in Prefs. Calling the picker marks the item used, so the next call
 * skips it.
 */
package evlenia;

import com.component.news.model.NewsItemBean;
import com.component.news.model.NewsRequest;
import com.component.news.model.NewsRequestPlacements;

import java.util.ArrayList;
import weather.common.config.BaseInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/* compiled from: NewsManager.kt */
@SourceDebugExtension({"SMAP\nNewsManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewsManager.kt\ncom/component/news/NewsManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,204:1\n1855#2,2:205\n*S KotlinDebug\n*F\n+ 1 NewsManager.kt\ncom/component/news/NewsManager\n*L\n157#1:205,2\n*E\n"})
public final class NewsManager {
  public static final int DEFAULT_REQUEST_ID = 123;

  @NotNull
  public static final NewsManager INSTANCE = new NewsManager();

  @NotNull
  public static final String SOURCE_LOCAL = "local";

  @NotNull
  public static final String SOURCE_NET = "net";

  // Kotlin default-argument bridge. Mask bit 2 supplies one default placement, and bit 4 sets z to
  // false. Mask 6 gives both defaults.
  public static void fetchNews$default(int i, NewsRequestPlacements[] newsRequestPlacementsArr, boolean z, Callback2<? super String, ? super List<NewsItemBean>, Unit> callback2, int i2, Object obj) {
    if ((i2 & 2) != 0) {
      newsRequestPlacementsArr = new NewsRequestPlacements[]{new NewsRequestPlacements()};
    }
    if ((i2 & 4) != 0) {
      z = false;
    }
    fetchNews(i, newsRequestPlacementsArr, z, callback2);
  }

  @JvmStatic
  public static final void fetchNews(int i, @Nullable NewsRequestPlacements[] newsRequestPlacementsArr, boolean z, @NotNull Callback2<? super String, ? super List<NewsItemBean>, Unit> callback2) {
    // When z is false, the cached list is delivered synchronously before the network request is
    // queued.
    if (!z) {
      INSTANCE.loadCachedNews(callback2);
    }
    // The network request runs whether or not the cache was read.
    INSTANCE.requestNews(i, newsRequestPlacementsArr, callback2);
  }

  public static void requestNews$default(NewsManager newsManager, int i, NewsRequestPlacements[] newsRequestPlacementsArr, Callback2<? super String, ? super List<NewsItemBean>, Unit> callback2, int i2, Object obj) {
    // Mask bit 2 replaces the placements with null.
    if ((i2 & 2) != 0) {
      newsRequestPlacementsArr = null;
    }
    newsManager.requestNews(i, newsRequestPlacementsArr, callback2);
  }

  public final void requestNews(int i, @Nullable NewsRequestPlacements[] newsRequestPlacementsArr, @NotNull Callback2<? super String, ? super List<NewsItemBean>, Unit> callback2) {
    // Sends the stored session, or "" if none is stored, with the request. NetDataCallback then
    // updates that session from the reply.
    RetrofitClient.INSTANCE.getApiService().consult(new NewsRequest(String.valueOf(i), Prefs.getString("news_list_user_session", ""), newsRequestPlacementsArr, new BaseInfo())).enqueue(new NetDataCallback(callback2));
  }

  // Reads the JSON saved under "key_news_list" and delivers it with the "local" tag. An unparsable
  // or empty value reaches the callback as whatever JsonUtils returns.
  public final void loadCachedNews(Callback2<? super String, ? super List<NewsItemBean>, Unit> callback2) {
    ((Callback2) callback2).invoke(SOURCE_LOCAL, (List) JsonUtils.fromJson(Prefs.getString("key_news_list", ""), new NewsItemListTypeToken().getType()));
  }

  // Returns true if the id was already used today; otherwise records it and returns false.
  public final boolean markUsedToday(String str) {
    ArrayList<String> todayUsedList = getTodayUsedList();
    if (todayUsedList.contains(str)) {
      return true;
    }
    todayUsedList.add(str);
    Prefs.saveString("today_used_list", JsonUtils.toJson(todayUsedList));
    return false;
  }

  public final void fetchUnused(int i, @NotNull Callback1<? super NewsItemBean, Unit> callback1) {
    Ref.BooleanRef booleanRef = new Ref.BooleanRef();
    // loadCachedNews calls back synchronously, so the flag is already final when checked on the
    // next line.
    loadCachedNews(new ItemSearchHandler(booleanRef, callback1));
    // Any unused cached item has already been delivered, so the network request is skipped.
    if (booleanRef.element) {
      return;
    }
    // Mask 2 requests with null placements. ForwardCallback delivers either an unused item or
    // null.
    requestNews$default(this, i, null, new ForwardCallback(callback1), 2, null);
  }

  // Loads the ids used today, clearing the list once the stored day has passed.
  public final ArrayList<String> getTodayUsedList() {
    // The stored timestamp marks the day the list belongs to; 0 is used when nothing is stored.
    long j = Prefs.getLong("today_used_key", 0L);
    ArrayList<String> arrayList = (ArrayList) JsonUtils.fromJson(Prefs.getString("today_used_list", ""), new StringListTypeToken().getType());
    if (arrayList == null) {
      arrayList = new ArrayList<>();
    }
    // On a new day the timestamp moves to now and the list is emptied, so ids from earlier days
    // can be used again.
    if (!TimeUtils.isToday(j)) {
      Prefs.saveLong("today_used_key", TimeUtils.now());
      arrayList.clear();
    }
    // Written back on every call, which also persists a reset or newly created list.
    Prefs.saveString("today_used_list", JsonUtils.toJson(arrayList));
    return arrayList;
  }

  public final void pickFirstUnused(List<NewsItemBean> list, Callback1<? super NewsItemBean, Unit> callback1) {
    if (list != null) {
      // Example: with aids [x (used today), null, y], x is skipped as already used and null is
      // skipped. y is then marked and delivered.
      for (Object obj : list) {
        String aid = ((NewsItemBean) obj).getAid();
        // markUsedToday records the aid as a side effect, so the item is marked used before the
        // callback runs.
        if (aid != null && !INSTANCE.markUsedToday(aid)) {
          callback1.invoke((NewsItemBean) obj);
          return;
        }
      }
    }
    // Reached for a null list or when every item is used or lacks an aid. The callback then gets
    // null.
    callback1.invoke(null);
  }

  public static final void dispatchPickUnused(NewsManager newsManager, List list, Callback1 callback1) {
    newsManager.pickFirstUnused(list, callback1);
  }
}
