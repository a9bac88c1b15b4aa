/*
 * Receives a cached news list and, if one exists, picks the first unused item. A FoundItemHandler
 * sets the shared found flag and forwards the item only when one is actually picked.
 */
package evlenia;

import com.component.news.model.NewsItemBean;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ItemSearchHandler extends FunctionBase implements Callback2 {
  public final Callback1<NewsItemBean, Unit> callBack;
  public final Ref.BooleanRef found;

  public ItemSearchHandler(Ref.BooleanRef booleanRef, Callback1<? super NewsItemBean, Unit> callback1) {
    super(2);
    this.found = booleanRef;
    this.callBack = (Callback1<NewsItemBean, Unit>) callback1;
  }

  @Override // evlenia.Callback2
  public Object invoke(Object obj, Object obj2) {
    invoke((String) obj, (List) obj2);
    return Unit.INSTANCE;
  }

  public final void invoke(@NotNull String str, @Nullable List<NewsItemBean> list) {
    // A null list (for example, nothing cached) skips the picker entirely, so the flag stays false
    // and the callback is never called.
    if (list != null) {
      NewsManager newsManager = NewsManager.INSTANCE;
      NewsManager.dispatchPickUnused(newsManager, list, new FoundItemHandler(this.found, this.callBack));
    }
  }
}
