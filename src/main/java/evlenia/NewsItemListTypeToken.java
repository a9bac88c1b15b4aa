/*
 * Gives Gson the generic type List<? extends NewsItemBean> for deserializing the cached news list.
 */
package evlenia;

import com.google.gson.reflect.TypeToken;
import com.component.news.model.NewsItemBean;

import java.util.List;

public final class NewsItemListTypeToken extends TypeToken<List<? extends NewsItemBean>> {
  public NewsItemListTypeToken() {
  }
}
