/*
 * Handles the Retrofit reply for a news request and reports the outcome to a callback tagged with
 * the "net" source. On success it saves any returned user session, takes the item list from the
 * first placement, and clears the stored session when that list is absent or empty. Network
 * failures and non-2xx replies both report a null list; only non-2xx replies also log an analytics
 * event with the HTTP code.
 */
package evlenia;

import android.text.TextUtils;

import com.component.news.model.NewsData;
import com.component.news.model.NewsDataDetail;
import com.component.news.model.NewsItemBean;
import com.component.news.model.NewsResponse;
import com.component.news.model.UserSession;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Unit;

/* compiled from: NewsManager.kt */
@SourceDebugExtension({"SMAP\nNewsManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewsManager.kt\ncom/component/news/NewsManager$useNetData$1\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,204:1\n42#2,2:205\n*S KotlinDebug\n*F\n+ 1 NewsManager.kt\ncom/component/news/NewsManager$useNetData$1\n*L\n96#1:205,2\n*E\n"})
public final class NetDataCallback implements Callback<NewsResponse> {
  public final Callback2<String, List<NewsItemBean>, Unit> callback;

  public NetDataCallback(Callback2<? super String, ? super List<NewsItemBean>, Unit> callback2) {
    this.callback = (Callback2<String, List<NewsItemBean>, Unit>) (Callback2) callback2;
  }

  @Override
  public void onFailure(@NotNull Call<NewsResponse> call, @NotNull Throwable throwable) {
    // A transport failure yields a null list, with no analytics event.
    this.callback.invoke(NewsManager.SOURCE_NET, null);
  }

  @Override
  public void onResponse(@NotNull Call<NewsResponse> call, @NotNull Response<NewsResponse> response) {
    String str;
    String str2 = "";
    if (response.isSuccessful()) {
      NewsResponse newsResponseBody = response.body();
      NewsData data;
      UserSession user;
      // The session is null if the body, data or user is missing. Any of these makes the save
      // below skip.
      String session = (newsResponseBody == null || (data = newsResponseBody.getData()) == null || (user = data.getUser()) == null) ? null : user.getSession();
      if (!TextUtils.isEmpty(session)) {
        // TextUtils.isEmpty already rejected null, so the non-null branch is the one taken here.
        if (session == null) {
          str = "";
        } else {
          str = session;
        }
        Prefs.saveString("news_list_user_session", str);
      }
      List<NewsItemBean> newsItemBeanList = null;
      NewsData data2;
      NewsDataDetail[] placements;
      NewsDataDetail newsDataDetail;
      // Only the first placement is read; a null or empty placements array leaves the list null.
      if (newsResponseBody != null && (data2 = newsResponseBody.getData()) != null && (placements = data2.getPlacements()) != null && placements.length > 0 && (newsDataDetail = placements[0]) != null) {
        newsItemBeanList = newsDataDetail.getList();
      }
      // Runs after any session save above. A successful reply with session "abc" but an empty list
      // therefore stores "abc" and then overwrites it with "".
      if (newsItemBeanList == null || newsItemBeanList.isEmpty()) {
        Prefs.saveString("news_list_user_session", str2);
      }
      this.callback.invoke(NewsManager.SOURCE_NET, newsItemBeanList);
      return;
    }
    // For a non-2xx reply, the status code (for example "500") is logged as a string before the
    // null result is reported.
    Analytics4.INSTANCE.logEvent("interface_error", null, null, "module_news", null, null, null, null, String.valueOf(response.code()), null, null, null);
    this.callback.invoke(NewsManager.SOURCE_NET, null);
  }
}
